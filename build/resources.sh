#!/usr/bin/env bash
# Puts the classes of every AAR on the class path and makes R with aapt:
# main AARs into target/classes, test-only AARs into target/test-classes,
# R.java for the app, each AAR's package and com.fenbevel.router into
# target/generated-sources/r, and target/resources.apk for Robolectric.
set -euo pipefail
framework="$1"
root="$(cd "$(dirname "$0")/.." && pwd)"
target="$root/target"
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/aar/x"

unpack() { # aar dir, classes dir
  local aar="$1" out="$2" name
  name="$(basename "$aar" .aar)"
  local dir="$target/aar/x/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qq -o "$jar" -x 'META-INF/*' -d "$out" || [ $? -eq 11 ]
    done
  fi
}

main_aars=$(ls "$target"/aar/main/*.aar 2>/dev/null || true)
for aar in $main_aars; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aar/test/*.aar; do
  [ -f "$target/aar/main/$(basename "$aar")" ] && continue
  unpack "$aar" "$target/test-classes"
done

res_args=(-S "$root/src/main/res")
packages="com.fenbevel.router"
for aar in $main_aars; do
  dir="$target/aar/x/$(basename "$aar" .aar)"
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")

aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework" "${assets[@]}" -J "$target/generated-sources/r" \
  --extra-packages "$packages" -F "$target/resources.apk"
