# Builds target/app.apk, the app's resource package: the ids of R.java, src/main/res and
# the fonts of @expo/vector-icons. Then puts androidx.test:monitor's classes beside the tests.
# $1: the local Maven repository.
g=target/res
mkdir -p $g/values $g/raw target/test-classes
awk 'BEGIN { print "<resources>" }
  /class [a-z]+ \{/ { type = $5 }
  /0x7f/ { name = $4; if (type == "style") gsub("_", ".", name); sub(";", "", $6)
    print "<public type=\"" type "\" name=\"" name "\" id=\"" $6 "\"/>" }
  END { print "</resources>" }' src/main/java/com/velnodor/app/R.java >$g/values/public.xml
for font in node_modules/@expo/vector-icons/build/vendor/react-native-vector-icons/Fonts/*.ttf; do
  cp "$font" $g/raw/$(echo "${font%.ttf}" | tr A-Z/ a-z_ | tr -cd a-z0-9_).ttf
done
aapt package -f -M src/main/AndroidManifest.xml -S $g -S src/main/res -F target/app.apk \
  -I "$1"/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar
cd target/test-classes
jar xf "$1"/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar
jar xf classes.jar
rm classes.jar
