#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aars, puts its classes on the class path
# (target/classes) and makes R.java and the resource package (target/resources.ap_) with Debian's
# aapt from the app's and the AARs' res (androidx's AARs give classes only: their res repeat the
# support library's).
set -e
cd "$(dirname "$0")"
mkdir -p target/classes target/generated-sources/r
res=(-S src/main/res)
pkgs=cn.droidlover.xdroidmvp
for file in target/aars/*.aar; do
    aar=${file%.aar}
    rm -rf "$aar" && unzip -qo "$file" -d "$aar"
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
    done
    if [ -d "$aar"/res ] && [[ $aar != target/aars/androidx.* ]]; then
        res+=(-S "$aar"/res)
        pkgs+=:$(grep -o 'package="[^"]*"' "$aar"/AndroidManifest.xml | head -n 1 | cut -d'"' -f2)
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    --extra-packages "$pkgs" -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_
