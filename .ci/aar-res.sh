#!/usr/bin/env bash
# Build step run by pom.xml (generate-sources): unpacks the support-library AARs that Maven copied
# to target/aars, puts their classes on the class paths and runs Debian's aapt over the app's res
# and each AAR's res, writing R classes to target/generated-sources/r and target/resources.ap_.
set -euo pipefail
target=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
x="$target/aars/x"
mkdir -p "$x" "$target/classes" "$target/aar-test-classes" "$target/generated-sources/r" \
  "$target/test-classes/com/android/tools"
res=()
pkgs=()
unpack() { # $1 aar, $2 classes dir
  local n; n=$(basename "$1" .aar)
  [ -d "$x/$n" ] || { mkdir -p "$x/$n" && unzip -qo "$1" -d "$x/$n"; }
  if [ -f "$x/$n/classes.jar" ] && [ ! -f "$2/.aar-$n" ]; then
    { unzip -qo "$x/$n/classes.jar" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; } && touch "$2/.aar-$n"
  fi
}
for aar in "$target"/aars/main/*.aar; do
  unpack "$aar" "$target/classes"
  d="$x/$(basename "$aar" .aar)"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$target"/aars/test/*.aar; do
  [ -f "$target/aars/main/$(basename "$aar")" ] || unpack "$aar" "$target/aar-test-classes"
done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
pkgs+=(com.alibaba.security.biometrics.facelivenesssdk)  # the face-check module's own R
pkgs+=(com.ali.user.mobile)  # the sign-in SDK's own R (its login page's views)
pkgs+=(com.syrelia.mytel.home com.syrelia.mytel.palm com.syrelia.mytel.xiaohao com.syrelia.xiaohao)  # the app's modules' own R
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res[@]}" "${assets[@]}" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.syrelia.mytel
PROPS
