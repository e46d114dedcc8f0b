#!/usr/bin/env bash
# Unpacks the AAR dependencies, compiles src/main/res with Debian's aapt into R.java (the app's package,
# each AndroidX package and the TUIChat package that the chat code imports) and a resource package (with src/main/assets) for Robolectric.
set -euo pipefail
T=target; APP=com.ixtetro.djx.health
rm -rf $T/aar-x $T/generated-sources/r; mkdir -p $T/aar-x $T/generated-sources/r $T/classes/com/android/tools
S=(-S src/main/res); pk=(com.tencent.qcloud.tuikit.tuichat)
for a in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$a" .aar); mkdir -p "$d"; unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes -x "META-INF/*" >/dev/null 2>&1 || true
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' {} +
    S+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && pk+=("$p")
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml "${S[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  -F $T/resources.ap_
R=$T/generated-sources/r/R.java
for p in $APP "${pk[@]}"; do
  d=$T/generated-sources/r/${p//.//}; mkdir -p "$d"
  sed "s/^package .*;/package $p;/" $R > "$d/R.java"
done
rm $R
mkdir -p $T/test-classes
for a in $T/aar-test/*.aar; do [ -f $T/aar/$(basename "$a") ] && continue; unzip -q -o -j "$a" classes.jar -d $T/aar-x/t && unzip -q -o $T/aar-x/t/classes.jar -d $T/test-classes -x "META-INF/*" >/dev/null 2>&1 || true; done
cat > $T/classes/com/android/tools/test_config.properties <<P
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=$APP
P
