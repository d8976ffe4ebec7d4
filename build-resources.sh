#!/usr/bin/env bash
# Maven's generate-sources step: unpacks the AARs that Maven copied to target/aar-files, puts their
# classes on the class path, builds R and the resource APK with Debian's aapt, and tells Robolectric
# where the manifest and the resources are.
set -euo pipefail
target=$PWD/target
# Nothing to do when no input is newer than the last resource APK.
if [ -f "$target/resources.ap_" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml "$target/aar-files" "$0" \
        -newer "$target/resources.ap_" | head -n 1)" ]; then
    exit 0
fi
rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

res_dirs=() packages=()
for file in "$target"/aar-files/*.aar; do
    dir=$target/aar/$(basename "$file" .aar)
    mkdir -p "$dir" && (cd "$dir" && jar xf "$file")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar")
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v1 refuses three forms that newer AAR resources use.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' {} +
        find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i -E 's#="@id/#="@+id/#g' {} +
        res_dirs+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
    -F "$target/resources.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=wp.sp.problemcatcher
EOF
