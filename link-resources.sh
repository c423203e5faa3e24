#!/usr/bin/env bash
# Run by Maven in generate-sources (pom.xml): unpacks the AARs that Maven resolved, puts their
# classes on the class paths, links the app's and their resources with Debian's aapt, and writes
# the test config that Robolectric reads. Needs the Debian packages aapt and android-framework-res.
set -euo pipefail
t=$PWD/target
rm -rf "$t/aar" "$t/generated-sources/aapt"
mkdir -p "$t/aar" "$t/classes" "$t/test-aar-classes" "$t/generated-sources/aapt" "$t/test-classes/com/android/tools"
res=() pkgs=()

# $1: the list file that maven-dependency-plugin wrote, $2: where the AARs' classes go.
unpack() {
  for aar in $(tr ':' ' ' < "$1"); do
    d=$t/aar/$(basename "$aar" .aar)
    mkdir -p "$d" && (cd "$d" && jar xf "$aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$2" && jar xf "$j")
    done
    [ -d "$d/res" ] || continue
    # Forms that aapt v1 rejects, rewritten to ones it takes.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
    find "$d/res" \( -path '*/layout*' -o -path '*/menu*' -o -path '*/xml*' \) -name '*.xml' \
      -exec sed -i 's|"@id/|"@+id/|g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
}
unpack "$t/main-aars.txt" "$t/classes"
unpack "$t/test-aars.txt" "$t/test-aar-classes"

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$t/generated-sources/aapt" -F "$t/resources.ap_"
# The committed R.java files of the app and of cardview are the ones compiled.
rm "$t/generated-sources/aapt/com/brivovel/assesment/R.java" "$t/generated-sources/aapt/androidx/cardview/R.java"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.brivovel.assesment
END
