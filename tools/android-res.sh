#!/usr/bin/env bash
# Builds what an Android tool chain would: unpacks the AARs (classes onto the class path,
# resources fixed for Debian's aapt2 by aar_res.py), links app + library resources into target/resources.ap_ and R.java,
# writes library R classes and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
pkg="$1"
T=target
AAPT2=/usr/lib/android-sdk/build-tools/debian/aapt2
FW=/usr/share/android-framework-res/framework-res.apk

# 1. AARs: classes onto target/classes, res kept per library
mkdir -p $T/aars $T/classes $T/res-flat
for aar in $T/deps/*.aar; do
  n=$(basename "$aar" .aar); d=$T/aars/$n
  [ -d "$d" ] && continue
  mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes || true
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes || true; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    python3 tools/aar_res.py "$d/res" "$d/res-fixed" "$FW"
    $AAPT2 compile --dir "$d/res-fixed" -o $T/res-flat/$n.zip 2>&1 | grep -v "generated id 'android:id" || true
  fi
done

# 2. the app's resources, linked over the libraries'
rm -f $T/res-flat/app.zip
$AAPT2 compile --dir src/main/res -o $T/res-flat/app.zip
libs=(); for z in $T/res-flat/*.zip; do [ "$(basename "$z")" = app.zip ] || libs+=(-R "$z"); done
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
$AAPT2 link -I $FW --manifest src/main/AndroidManifest.xml -o $T/resources.ap_ --auto-add-overlay \
  "${libs[@]}" -R $T/res-flat/app.zip "${assets[@]}" --java $T/generated-sources/r --min-sdk-version 24 2>&1 \
  | grep -v "generated id 'android:id" || true
[ -f $T/resources.ap_ ] || { echo "aapt2 link failed" >&2; exit 1; }
R=$T/generated-sources/r/${pkg//.//}/R.java
sed -i 's/public static final class/public static class/' "$R"

# 3. library R classes: subclasses of the app's R, so library code finds every field it reads
types=$(grep -o "public static class [a-z]* " "$R" | awk '{print $4}')
for d in $T/aars/*/; do
  [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ] || continue
  lp=$(python3 -c "import re,sys;print(re.search(r'package=\"([^\"]+)\"',open(sys.argv[1]).read()).group(1))" "$d/AndroidManifest.xml")
  [ "$lp" = "$pkg" ] && continue
  out=$T/generated-sources/r/${lp//.//}/R.java
  mkdir -p "$(dirname "$out")"
  { echo "package $lp;"; echo "public final class R {";
    for t in $types; do echo "  public static final class $t extends $pkg.R.$t {}"; done
    echo "}"; } > "$out"
done

# 4. Robolectric reads the linked resources from here
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$pkg
PROPS
