#!/usr/bin/env bash
# Android resources and AAR classes for a Maven build without the Android SDK.
# Run by exec-maven-plugin in phase generate-sources, after maven-dependency-plugin has copied
# every compile/runtime .aar into target/aar-files/ and every test-only .aar (androidx.test:monitor,
# androidx.test:core, ...) into target/aar-test-files/.
# Step 0 copies the sources to compile into target/src-main.
#   usage: android-res.sh BASEDIR TARGETDIR FRAMEWORK_RES_APK ANDROID_ALL_JAR
# Steps:
#   1. unzip each AAR into target/aar/<name>/ (target/aar-test/<name>/);
#   2. rewrite three aapt2-only spellings in the AARs' res/values*/ to their aapt v1 equivalents;
#   3. extract each AAR's classes.jar (and libs/*.jar) into target/classes (test-only AARs into
#      target/test-classes): Maven puts no AAR on a class path, but the output folders are on it;
#   4. inline aapt2 <macro>s (Material >= 1.9);
#   5. build target/framework-supplement.apk: framework resources newer than API 29 that the res/
#      XML names (android:lStar, @android:color/system_*), with their real ids from android-all;
#   6. declare every library id up front (aapt v1 rejects forward @id/ references);
#   7. aapt package: R.java for the app package and every library package (--extra-packages) into
#      target/generated-sources/r, and target/resources.ap_, the resource APK that Robolectric
#      loads (src/test/resources/com/android/tools/test_config.properties points at it).
set -euo pipefail
BASE=$1; OUT=$2; FRAMEWORK=$3; ANDROID_ALL=$4
AAR=$OUT/aar; AAR_TEST=$OUT/aar-test; GEN=$OUT/generated-sources/r
TOOL=$BASE/src/build/AarResTool.java

# 0. the sources to compile: src/main/java less the files named in src/build/excluded.txt
rm -rf "$OUT/src-main"; cp -r "$BASE/src/main/java" "$OUT/src-main"
if [ -f "$BASE/src/build/excluded.txt" ]; then
  (cd "$OUT/src-main" && { grep -v -e '^#' -e '^$' "$BASE/src/build/excluded.txt" || true; } | xargs -r rm -f)
fi

# 1. unzip the AARs
unpack_aars() {       # $1 = folder of .aar files, $2 = folder to unpack them into
  rm -rf "$2"; mkdir -p "$2"
  local f
  for f in "$1"/*.aar; do
    [ -f "$f" ] || continue
    unzip -q -o "$f" -d "$2/$(basename "$f" .aar)"
  done
}
unpack_aars "$OUT/aar-files" "$AAR"
unpack_aars "$OUT/aar-test-files" "$AAR_TEST"

# 2. aapt2 spellings -> aapt v1 spellings (same compiled resources, same R fields):
#  <id name="x"/> (savedstate >= 1.1, lifecycle >= 2.6, activity >= 1.5)  -> <item type="id" name="x"/>
#  <attr format="dimension" name="android:translationX"/> in a declare-styleable (constraintlayout 2.x):
#     aapt v1 takes a format on a framework attr as a second definition -> drop format=
#  <dimen name="x">30%</dimen> (Material 1.13+): "Fraction types not allowed"
#     -> <item name="x" type="dimen" format="fraction">30%</item>
find "$AAR" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]+)">([^<]*%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'

# 3. AAR classes onto the class path
extract_classes() {   # $1 = folder of unpacked AARs, $2 = class folder
  mkdir -p "$2"
  local d j
  for d in "$1"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -q -o "$j" -d "$2"
    done
  done
}
extract_classes "$AAR" "$OUT/classes"
extract_classes "$AAR_TEST" "$OUT/test-classes"

# 4. aapt2 <macro> -> inlined values, as aapt2 itself does (macros have no R field)
java "$TOOL" expand-macros "$AAR"

# 5. framework supplement, given to aapt as a second -I after the API-29 framework
aapt dump resources "$FRAMEWORK" \
  | sed -n -E 's#.*spec resource 0x[0-9a-f]+ android:([a-z]+/[^:]+): flags=0x[4-7c-f].*#\1#p' \
  | sort -u > "$OUT/framework-public.txt"
rm -rf "$OUT/framework-supplement"
java "$TOOL" framework-supplement "$AAR" "$ANDROID_ALL" "$OUT/framework-public.txt" \
  "$OUT/framework-supplement" "$BASE/src/main/res"
aapt package -f -x -M "$OUT/framework-supplement/AndroidManifest.xml" \
  -S "$OUT/framework-supplement/res" -F "$OUT/framework-supplement.apk"

# 6. res dirs, library packages (an R class for each library with resources), library ids
res_args=()
pkgs=()
for d in "$AAR"/*/; do
  if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then res_args+=(-S "${d}res"); fi
  if [ -s "${d}R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^com\.tapovan\.alarm\.clock\.app$' | paste -sd: -)
IDS=$OUT/aar-ids
mkdir -p "$IDS/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  cat "$AAR"/*/R.txt 2>/dev/null | awk '$2 == "id" { print $3 }' | sort -u | sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/values/ids.xml"
res_args+=(-S "$IDS")
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")

# 7. aapt: the app's res/ first (the first -S wins), then the libraries'
rm -rf "$GEN"; mkdir -p "$GEN"
echo "aapt: ${#res_args[@]} -S args, R classes for com.tapovan.alarm.clock.app and: $extra"
NOISE='ResourceType W .*(entry count inconsistent|is beyond type entryCount|is larger than entry count)|^warning: Package not found for resource #0101'
status=0
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -I "$OUT/framework-supplement.apk" \
  -J "$GEN" --extra-packages "$extra" \
  -F "$OUT/resources.ap_" > "$OUT/aapt.log" 2>&1 || status=$?
grep -v -E "$NOISE" "$OUT/aapt.log" || true
# The hidden lines come from the supplement's second "android" package (ids past the API-29
# framework's entry counts); aapt still resolves those names, see NewerApiResourcesTest.
echo "aapt: exit $status; $(grep -c -E "$NOISE" "$OUT/aapt.log" || true) warnings about the supplement's ids hidden (all in target/aapt.log)"
exit $status
