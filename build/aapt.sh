#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path, and runs Debian's
# aapt over the app's resources and theirs: the R classes go to the generated sources, the
# resource package to target/res.ap_ (Robolectric reads it through test_config.properties).
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
rm -rf "$aars" "$target/aar-res" "$target/generated-sources/aapt"
mkdir -p "$aars" "$target/aar-res" "$target/generated-sources/aapt" "$target/classes" "$target/test-classes"

unpack() { # folder of .aar files, where their classes go
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=$aars/$(basename "$f" .aar)
    mkdir -p "$d" && unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2" -x 'META-INF/*'
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      r=$target/aar-res/$(basename "$d")
      cp -r "$d/res" "$r"
      rm -rf "$r"/*-v31
      # aapt v1 cannot read these forms of newer AAPT2 resources.
      find "$r" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr [^>]*name="android:[^"]*"[^>]*) format="[^"]*"#\1#g' \
        -e 's#(<attr[^>]*) format="[^"]*"([^>]*name="android:)#\1\2#g' \
        -e 's#<dimen name="m3_fab_corner_size">30%</dimen>#<item name="m3_fab_corner_size" type="fraction">30%</item>#' \
        -e 's#@dimen/m3_fab_corner_size#@fraction/m3_fab_corner_size#g' {} +
      find "$r" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
      pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
      echo "$pkg" >> "$target/aar-res/packages"
    fi
  done
}
unpack "$target/aar-files/main" "$target/classes"
unpack "$target/aar-files/test" "$target/test-classes"

args=()
for r in "$target"/aar-res/*/; do args+=(-S "$r"); done
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/aapt" -F "$target/res.ap_" \
  --extra-packages "$(paste -sd: "$target/aar-res/packages")"
