# Unpacks the AARs that Maven resolved (classes onto the class path, res/ for aapt) and has
# Debian's aapt make R for the app and the libraries, and the resources apk that Robolectric reads.
set -e
T=target; mkdir -p $T/classes $T/test-classes $T/generated-sources/aapt
res=""; pkgs=""
for aar in $(tr ':' ' ' < $T/aars/test.txt); do
  name=$(basename "$aar" .aar); dir=$T/aars/$name; out=$T/test-classes
  grep -q "$aar" $T/aars/main.txt && out=$T/classes
  rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $out
  if [ -d "$dir/res" ]; then
    find "$dir"/res -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"/>|<item name="\1" type="id"/>|g' {} +
    res="$res -S $dir/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res \
  --extra-packages "${pkgs#:}" -J $T/generated-sources/aapt -F $T/resources.ap_
