#!/bin/bash
# Called by Maven (generate-sources): unpacks the aar dependencies (their classes into target/classes,
# test ones into target/test-classes), then one Debian aapt run compiles the app's, the ad SDK stand-in's
# and the libraries' res into target/resources.ap_ (read by Robolectric) and writes the libraries' R classes.
# The app's own R is the hand-written src/main/java/.../R.java, so aapt's copy of it is deleted.
set -euo pipefail
shopt -s nullglob
t=target; res=(); pkgs=com.solodroid.ads.sdk
for kind in main test; do
  out=$t/classes; [ $kind = test ] && out=$t/test-classes
  mkdir -p $out
  for aar in $t/aar/$kind/*.aar; do
    d=${aar%.aar}; rm -rf "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do unzip -qo "$j" -d $out || [ $? = 1 ]; done
    [ $kind = main ] && [ -d "$d/res" ] || continue
    # aapt2-only syntax that aapt v1 rejects
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      's/<id name=/<item type="id" name=/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g
      s/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
    res+=(-S "$d/res")
    [ -s "$d/R.txt" ] && pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
  done
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
r=$t/generated-sources/r; rm -rf $r; mkdir -p $r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res -S stubs/ads-sdk/res "${res[@]}" \
  "${assets[@]}" -J $r --extra-packages $pkgs -F $t/resources.ap_
rm $r/com/zenraro/radioapp/Sudan/R.java
