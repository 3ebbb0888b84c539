#!/usr/bin/env bash
# Run by Maven (pom.xml) in generate-sources, with the build folder as $1: does for this build
# what Android's tools would. It unpacks the support library's AARs (copied to $1/aar) onto the
# class path, compiles the app's resources with theirs through Debian's aapt into R.java and
# $1/resources.ap_, and tells Robolectric where that resource apk and the manifest are.
set -euo pipefail
target=$1
src=$(cd "$(dirname "$0")/.." && pwd)/main
res=(-S "$src/res")
packages=()
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
for aar in "$target"/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -q "$aar" -d "$dir"
    classes=$target/classes
    # androidx.test comes with Robolectric and is for the tests only.
    [[ $(basename "$aar") == androidx.test.* ]] && classes=$target/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$src/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    ${extra:+--extra-packages "$extra"} -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$src/AndroidManifest.xml
EOF
