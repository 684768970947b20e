#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: unpacks each AAR that the dependency plugin
# copied and puts its classes into the build's classes folder (as an APK holds its libraries, and so
# they are on every class path), makes R and the resource apk with aapt2, and builds the native
# stand-in of stubs/native.
# Usage: build/android.sh <target dir> <java home>
set -euo pipefail
target=$1
java_home=$2
aars=$target/aar
classes=$target/classes
gen=$target/generated-sources/r
flat=$target/res-flat
mkdir -p "$classes" "$gen" "$target/native"
rm -rf "$flat" && mkdir -p "$flat"

res_args=()
packages=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    into=$classes
    case ${dir##*/} in test-*) into=$target/test-classes ;; esac
    mkdir -p "$into"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$into"
    for jar in "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$into"
    done
    touch "$dir/.unpacked"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$flat/${dir##*/}.zip"
    res_args+=(-R "$flat/${dir##*/}.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
# aapt2 keeps the ids that a res/values/public.xml pins (aapt wants attr as the first type).
# Overlays: the last one given wins, so src/main/res comes last.
aapt2 compile --dir stubs/res -o "$flat/stubs.zip"
aapt2 compile --dir src/main/res -o "$flat/app.zip"
aapt2 link --auto-add-overlay \
  --java "$gen" \
  --manifest src/main/AndroidManifest.xml \
  "${res_args[@]}" -R "$flat/stubs.zip" -R "$flat/app.zip" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -o "$target/resources.apk" \
  --extra-packages "$extra"

gcc -shared -fPIC -O2 \
  -I"$java_home/include" -I"$java_home/include/linux" \
  -o "$target/native/libMyGame.so" stubs/native/*.c
