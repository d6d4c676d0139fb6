#!/usr/bin/env bash
# Android steps of the Maven build (see ../shared/ANDROID-BUILD.md).
#   main PKG: unpack the AARs copied to target/aars*, put their classes into target/classes, merge
#             assets and run aapt, which writes R for the app's packages and every AAR's package.
#   test:     put the classes of test-only AARs (androidx.test:monitor) into target/test-classes.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

unpack() { # unpack <aar dir> <dest dir>: one folder per AAR
    mkdir -p "$2"
    for a in "$1"/*.aar; do
        [ -e "$a" ] || continue
        unzip -qo "$a" -d "$2/$(basename "$a" .aar)"
    done
}

classes_into() { # classes_into <unpacked aar dir> <dest> [unzip excludes...]
    local src=$1 dest=$2; shift 2
    mkdir -p "$dest"
    for d in "$src"/*/; do
        for j in "$d"classes.jar "$d"libs/*.jar; do
            [ -e "$j" ] && unzip -qo "$j" -d "$dest" -x 'META-INF/*' "$@"
        done
    done
    return 0
}

if [ "$1" = test ]; then
    unpack $T/aars-test $T/aar-test
    classes_into $T/aar-test $T/test-classes
    exit 0
fi

PKG=$2
unpack $T/aars-support $T/aar-support
unpack $T/aars $T/aar
# Support classes first (only their classes, never their res), then AndroidX over them.
classes_into $T/aar-support $T/classes 'androidx/*'
classes_into $T/aar $T/classes

# Debian's aapt v1 does not know the <id name="x"/> shorthand of newer AARs.
find $T/aar -path '*/res/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"( )?/>#<item type="id" name="\1"/>#g' {} +

# Assets: the AARs' first, then the app's over them.
rm -rf $T/merged-assets && mkdir -p $T/merged-assets
for d in $T/aar/*/assets; do [ -d "$d" ] && cp -r "$d"/. $T/merged-assets/; done
[ -d src/main/assets ] && cp -r src/main/assets/. $T/merged-assets/

# R for the app's own packages and for each AAR's manifest package.
extra=$(echo com.valdevan.m_common:com.valdevan.m_map:com.valdevan.m_me:com.valdevan.m_main | tr : "\n" | grep -vx "$PKG" | paste -sd:)
res=(-S src/main/res)
for d in $(ls -d $T/aar/*/ | sort); do
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && extra="$extra:$p"
    [ -d "$d/res" ] && res+=(-S "$d/res")
done
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --min-sdk-version 21 --target-sdk-version 34 \
    -M src/main/AndroidManifest.xml -I $FRAMEWORK "${res[@]}" -A $T/merged-assets \
    -J $T/generated-sources/r --extra-packages "$extra" -F $T/app.ap_
