#!/usr/bin/env bash
# Android build steps Maven has no plugin for (run by exec-maven-plugin in generate-sources):
# unpack the AARs onto the class paths, compile res/ with Debian's aapt into R classes and the
# resources apk, build native-lib, and write the config Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p src/main/res $T/classes $T/test-classes $T/native $T/generated-sources/r

# 1. AARs: classes.jar into target/classes (test scope: target/test-classes); res/ kept for aapt
for scope in compile runtime test; do
  [ -d $T/aar/$scope ] || continue
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in $T/aar/$scope/*.aar; do
    name=$(basename "$aar" .aar); dir=$T/aar-unpacked/$name
    if [ ! -f $dir/.done ] || [ "$aar" -nt $dir/.done ]; then
      rm -rf $dir; mkdir -p $dir; unzip -q -o "$aar" -d $dir
      [ -f $dir/classes.jar ] && unzip -q -o $dir/classes.jar -d $out -x 'META-INF/*' >/dev/null 2>&1
      # Kotlin finds a library's top-level functions (viewModelScope, lifecycleScope, ...) through its .kotlin_module
      [ -f $dir/classes.jar ] && unzip -q -o $dir/classes.jar 'META-INF/*.kotlin_module' -d $out >/dev/null 2>&1 || true
      for j in $dir/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $out -x 'META-INF/*' >/dev/null 2>&1; done
      if [ -d $dir/res ]; then
        # aapt v1: <id name=x/> is unknown, format on android: attrs is refused
        find $dir/res -name '*.xml' -path '*values*' -exec sed -i -E \
          -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g' \
          -e 's#<attr format="[^"]*"\s+(name="android:[^"]+")#<attr \1#g' {} +
      fi
      touch $dir/.done
    fi
  done
done

# 2. aapt: res of the app first, then material and appcompat, then the other libraries
res=(-S src/main/res)
dirs=(src/main/res)
pkgs=()
for name in material appcompat $(ls $T/aar-unpacked | grep -vx -e material -e appcompat); do
  dir=$T/aar-unpacked/$name
  [ -d $dir ] || continue
  if [ -d $dir/res ] && [ -n "$(ls -A $dir/res)" ]; then res+=(-S $dir/res); dirs+=($dir/res); fi
  if [ -s $dir/R.txt ]; then
    pkg=$(sed -nE 's/.*package="([^"]+)".*/\1/p' $dir/AndroidManifest.xml | head -1)
    [ "$pkg" = androidx.cardview ] || pkgs+=("$pkg")   # src/main/java/androidx/cardview/R.java is the app's own
  fi
done
# aapt v1 has no forward id references: declare every @id/ and @+id/ name used in layouts first
ids=$T/res-ids/values; mkdir -p $ids
{ echo '<resources>'
  { grep -rhoE '@\+?id/[A-Za-z0-9_]+' "${dirs[@]}" || true; } | sed -E 's#@\+?id/##' | sort -u \
    | sed -E 's#(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'; } > $ids/gen_ids.xml
extra=$(IFS=:; echo "com.selrovel${pkgs:+:${pkgs[*]}}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  "${res[@]}" -S $T/res-ids -I $FRAMEWORK "${assets[@]}" -J $T/generated-sources/r \
  --extra-packages "$extra" -F $T/app.ap_

# 3. native-lib (the app's Art-Net/RDM packet logic)
if ls src/main/cpp/*.c >/dev/null 2>&1; then
  JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
  gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -o $T/native/libnative-lib.so src/main/cpp/*.c
fi

# 4. Robolectric's view of the app
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=com.pww
PROPS
