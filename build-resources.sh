#!/usr/bin/env bash
# Unpacks the AARs in target/aars: classes to target/classes, and with the app's res, their res
# (not androidx's, which repeat the support library's) to R.java and target/resources.ap_ by aapt.
set -e
cd "$(dirname "$0")"
mkdir -p target/classes target/generated-sources/r
res=(-S src/main/res)
pkgs=cn.droidlover.xdroidmvp
for file in target/aars/*.aar; do
    aar=${file%.aar}
    rm -rf "$aar" && unzip -qo "$file" -d "$aar"
    unzip -qo "$aar"/classes.jar -d target/classes
    if [ -d "$aar"/res ] && [[ $aar != target/aars/androidx.* ]]; then
        res+=(-S "$aar"/res)
        pkgs+=:$(grep -o 'package="[^"]*"' "$aar"/AndroidManifest.xml | head -n 1 | cut -d'"' -f2)
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    --extra-packages "$pkgs" -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_
