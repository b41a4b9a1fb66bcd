/*
 * Gson type token for reading the alarm days JSON as ArrayList<NamedPair>.
 */
package app.database;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.alarm.data.NamedPair;

public final class AlarmListTypeToken extends TypeToken<ArrayList<NamedPair>> {
}
