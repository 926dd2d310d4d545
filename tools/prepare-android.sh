#!/usr/bin/env bash
# Build step run by Maven in generate-sources: puts the AARs' classes on the class paths and runs
# Debian's aapt on the app's manifest and res together with the libraries' res, which gives
# R.java for every package (one set of ids) and the resource package Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar $T/aar-res $T/generated-sources/r

unpack() { # aar-file dest-classes-dir
  local name; name=$(basename "$1" .aar)
  if [ ! -d "$T/aar/$name" ]; then
    unzip -qo "$1" -d "$T/aar/$name"
  fi
  [ -f "$T/aar/$name/classes.jar" ] && unzip -qo "$T/aar/$name/classes.jar" -x 'META-INF/*' -d "$2" > /dev/null
  for jar in "$T/aar/$name"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$2" > /dev/null; done
  return 0
}

packages=com.ralvato.widget
res_args=()
for aar in $T/aars/main/*.aar; do
  name=$(basename "$aar" .aar)
  unpack "$aar" $T/classes
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$T/aar/$name/AndroidManifest.xml" | head -1)
  packages="$packages:$pkg"
  if [ -d "$T/aar/$name/res" ]; then
    # aapt 10 reads neither the <id name="x"/> shorthand nor format= on android: attributes
    rm -rf "$T/aar-res/$name"; cp -r "$T/aar/$name/res" "$T/aar-res/$name"
    { grep -rl --include='*.xml' -e '<id name=' -e 'attr name="android:[^"]*" format=' -e 'format="[^"]*" name="android:' "$T/aar-res/$name" 2>/dev/null || true; } | while read -r f; do
      sed -i -e 's/<id name="\([^"]*\)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
             -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
             -e 's/<attr format="[^"]*" \(name="android:[^"]*"\)/<attr \1/g' "$f"
    done
    res_args+=(-S "$T/aar-res/$name")
  fi
done
for aar in $T/aars/test/*.aar; do
  [ -f "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done

# every id that layouts reference as @id/x is declared once, so the order files are read in does
# not matter
mkdir -p $T/aar-res/_ids/values
all_res=(src/main/res $T/aar-res)
used=$(grep -rhoE '@id/[A-Za-z0-9_]+' "${all_res[@]}" --include='*.xml' | sed 's/@id\///' | sort -u || true)
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  echo "$used" | { grep -v '^$' || true; } | sed 's/.*/  <item type="id" name="&"\/>/'
  echo '</resources>'
} > $T/aar-res/_ids/values/ids.xml

# src/test/res holds layouts that only the tests inflate (e.g. a library control's example)
test_res=(); [ -d src/test/res ] && test_res=(-S src/test/res)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${test_res[@]}" "${res_args[@]}" -S $T/aar-res/_ids \
  --extra-packages "$packages" \
  -J $T/generated-sources/r -F $T/resources.ap_

mkdir -p $T/test-classes/com/android/tools $T/assets
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.fenletor.gopick_2023
EOF
