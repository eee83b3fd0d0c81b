#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin) once the AARs are copied to target/aar: unpacks
# each AAR's classes (test-only AARs into target/test-classes), then compiles the app's resources
# with the AARs' through Debian's aapt into R sources and target/resources.apk.
# Usage: tools/aar.sh FRAMEWORK_RES_APK
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
out=target/aar/unpacked
rm -rf "$out" target/generated-sources/r
mkdir -p "$out" target/classes target/test-classes target/generated-sources/r

res=(-S src/main/res)
packages=()
for aar in target/aar/main/*.aar; do
    dir=$out/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d target/classes
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
for aar in target/aar/test/*.aar; do
    [ -e "target/aar/main/$(basename "$aar")" ] && continue
    dir=$out/test-$(basename "$aar" .aar)
    unzip -qo "$aar" classes.jar -d "$dir"
    unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d target/test-classes
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I "$framework" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J target/generated-sources/r -F target/resources.apk
