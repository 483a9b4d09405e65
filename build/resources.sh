#!/bin/sh
# Unpacks each .aar's classes onto the class path and compiles all resources with Debian's aapt.
set -e
T=target; rm -rf $T/aar-res $T/generated-sources/r; mkdir -p $T/classes $T/aar-res $T/generated-sources/r $T/test-classes/com/android/tools
S=""; P=""
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar-res/$n; mkdir -p "$d"; (cd "$d" && unzip -q -o "../../../$a" classes.jar 'res/*' AndroidManifest.xml 2>/dev/null || true)
  [ -f "$d/classes.jar" ] && (cd $T/classes && unzip -q -o "../aar-res/$n/classes.jar")
  case $n in support-compat-*) rm -rf "$d/res";; esac   # classes only (ARouter's ActivityCompat): its resources repeat androidx core's
  if [ -d "$d/res/values" ]; then
    # aapt 1 reads <item type="id"> where newer aars write <id>, and no format on an android: attr it already knows
    sed -i -e 's|<id name="\([^"]*\)" */>|<item type="id" name="\1"/>|g' -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' "$d"/res/values/*.xml
  fi
  if [ -d "$d/res/layout" ]; then
    # aapt 1 wants an id declared before a layout refers to it by @id/ ahead of its @+id/
    { echo '<resources>'; grep -ho '@+id/[A-Za-z0-9_]*' "$d"/res/layout*/*.xml | sort -u | sed 's|@+id/\(.*\)|<item type="id" name="\1"/>|'; echo '</resources>'; } > "$d/res/values/aapt-ids.xml"
  fi
  if [ -d "$d/res" ]; then S="$S -S $d/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"; fi
done
for a in $T/test-aars/*.aar; do   # aars that only the tests use (androidx.test for Robolectric)
  [ -f "$T/aars/$(basename "$a")" ] || (mkdir -p $T/test-classes && cd $T/test-classes && unzip -q -o -p "../../$a" classes.jar > ../aar.jar && unzip -q -o ../aar.jar; rm -f ../aar.jar)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "${P#:}:com.zenvotia.framework:app.ui.base:app.share:app.download:com.jph.takephoto:com.zenvotia.module.webapi:com.zenvotia.sdbridge:com.zenvotia.sdpersonal"
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.zenvotia.agent
P
