#!/usr/bin/env bash
# Unpacks every AAR of target/aar-files into target/aars/<name>/, then links src/main/res with the res/ of every unpacked AAR (target/aars/*) in one aapt run:
# the resource APK that Robolectric reads, R.java for the app package, for each project package
# whose R the code imports and for each AAR package, and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
gen=$out/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$gen" "$out/aars"; mkdir -p "$gen" "$out/aars" "$out/test-classes/com/android/tools"
for f in "$out"/aar-files/*.aar; do
  python3 -m zipfile -e "$f" "$out/aars/$(basename "$f" .aar)"
done
project_packages=(
  com.zennora.reader.jinshu.module_reader com.zennora.reader.jinshu.module_novel
  com.zennora.reader.jinshu.module_main com.zennora.reader.jinshu.module_mine
  com.zennora.reader.jinshu.homepage com.zennora.reader.jinshu.module_shelf
  com.zennora.reader.jinshu.module_category com.zennora.reader.jinshu.module_search
  com.zennora.reader.jinshu.module_playlet com.zennora.reader.jinshu.module_ad
  com.zennora.reader.jinshu.lib_ui com.zennora.reader.jinshu.lib_common
  com.zennora.reader.jinshu.module_share com.zennora.reader.jinshu.module_login
  com.zennora.reader.jinshu.module_comic com.weltadex.cqadsdk com.talnobex.appsdkdex
  com.zennora.reader.jinshu.module_webview
)
python3 tools/aar-res-fix.py "$out/aars"
python3 tools/jetify.py "$out/aars"
res=(-S src/main/res)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
packages=("${project_packages[@]}")
for aar in "$out"/aars/*/; do
  [ -d "$aar/res" ] || continue
  res+=(-S "$aar/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  "${assets[@]}" -I "$framework" -F "$out/resources.ap_" -J "$gen" --extra-packages "$extra"
top=$(pwd)
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$top/$out/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_custom_package=com.zennora.reader.wangshu
PROPS
