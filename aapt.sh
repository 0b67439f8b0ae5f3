#!/bin/bash
# Unpacks the AARs that Maven copied into target/ and links the app's resources with theirs (aapt2):
# R for the app and each library package, and the resource apk that Robolectric reads.
set -e
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
packages=
libraries=
for aar in $t/aar/*.aar; do
    d=${aar%.aar}
    rm -rf $d && unzip -qo $aar -d $d
    unzip -qo $d/classes.jar -d $t/classes -x 'META-INF/*'
    packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
    if [ -n "$(ls -A $d/res 2>/dev/null)" ]; then
        aapt2 compile --dir $d/res -o $d/res.zip
        libraries="$libraries -R $d/res.zip"
    fi
done
for aar in $t/aar-test/*.aar; do
    unzip -p $aar classes.jar > $t/aar-test/classes.jar
    unzip -qo $t/aar-test/classes.jar -d $t/test-classes -x 'META-INF/*'
done
aapt2 compile --dir src/main/res -o $t/res.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
    $t/res.zip $libraries --auto-add-overlay --extra-packages ${packages#:} \
    --java $t/generated-sources/r --stable-ids src/main/stable-ids.txt -o $t/app.apk
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/$t/app.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.sytatia.animal
END
