/*
 * Restores scheduled alarms after the device finishes booting by handing the context to
 * AlarmStorage, first to reschedule and then to restore. Any other broadcast action is ignored,
 * and a null context or intent throws before the action is read.
 */
package com.example.alarm.App.Class;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import storage.AlarmStorage;

import kotlin.jvm.internal.Intrinsics;

public final class BootReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            AlarmStorage.rescheduleOnBoot(context);
            AlarmStorage.restoreOnBoot(context);
        }
    }
}
