#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path and lets Debian's aapt
# make R (for the app and each library with resources) and the resource package Robolectric loads.
set -euo pipefail
base="$1"; out="$2"
mkdir -p "$out/aar" "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
resdirs=(); pkgs=()
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar); dir="$out/aar/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes" -x 'META-INF/*'
    done
  fi
  [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# the pdf pager library is not served: its layout lives in src/main/res and its R is made here
pkgs+=(es.voghdev.pdfviewpager.library)
# lifecycle-viewmodel 2.1.0 has no resources: the view tree tag id lives in src/main/res
pkgs+=(androidx.lifecycle.viewmodel)
# the old youtube player is not served: its menu row layout lives in src/main/res
pkgs+=(com.pierfrancescosoffritti.youtubeplayer)
extra=$(IFS=:; echo "${pkgs[*]}")
if [ ! -f "$out/resources.ap_" ] || [ -n "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" -newer "$out/resources.ap_" 2>/dev/null | head -1)" ] \
   || [ -n "$(find "$out/aar" -mindepth 1 -maxdepth 1 -newer "$out/resources.ap_" | head -1)" ]; then
  rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
  aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$base/src/main/res" "${resdirs[@]}" \
    ${extra:+--extra-packages "$extra"} \
    -J "$out/generated-sources/r" -F "$out/resources.ap_"
fi
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.velvitec.smartstudy
PROPS
