#!/usr/bin/env bash
# Build step the Android tools would do: puts the classes of each AAR on the class path and
# makes R.java (final ids) and the resources apk with Debian's aapt.  Usage: android-build.sh <target dir>
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")" && pwd)
res_args=() packages=()
unpack() { # <aar> <dir to unzip into> <classes dir>
    rm -rf "$2" && mkdir -p "$2" "$3"
    unzip -q -o "$1" -d "$2"
    for jar in "$2"/classes.jar "$2"/libs/*.jar; do
        # exit 11: the jar holds nothing but META-INF
        [ -f "$jar" ] && { unzip -q -o "$jar" -d "$3" -x 'META-INF/*' || [ $? -eq 11 ]; }
    done
    return 0
}
for aar in "$target"/aar/main/*.aar; do
    dir=${aar%.aar}
    unpack "$aar" "$dir" "$target/classes"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
for aar in "$target"/aar/test/*.aar; do
    [ -f "$aar" ] && unpack "$aar" "${aar%.aar}" "$target/test-classes"
done
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" --extra-packages "$extra" \
    -F "$target/resources.ap_"
