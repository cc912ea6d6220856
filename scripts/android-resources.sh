#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar, puts their classes into target/classes
# (which javac and surefire both see), then lets aapt make R for the app and for each AAR
# package, and the resource package that Robolectric reads (target/resources.ap_).
set -e
cd "$(dirname "$0")/.."
mkdir -p target/classes target/generated-sources/r
res="-S src/main/res"
packages=""
for aar in target/aar/*.aar; do
    dir="${aar%.aar}"
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d target/classes -x 'META-INF/*'
    fi
    if [ -d "$dir/res" ]; then
        res="$res -S $dir/res"
    fi
    package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d '"' -f 2)
    packages="$packages${packages:+:}$package"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    -F target/resources.ap_ --extra-packages "$packages"
