set -e
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
cd target
C=../node_modules/@capacitor/android/capacitor/src/main
P=
for a in lib/*.aar; do
    d=${a%.aar}
    unzip -qo $a -d $d
    unzip -qo $d/classes.jar -d classes
    [ -d $d/res ] && aapt2 compile --dir $d/res -o $d.zip
    P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt2 compile --dir $C/res -o lib/capacitor.zip
unzip -qo lib/android-all-*.jar resources.arsc
jar cfM android.apk resources.arsc
aapt2 link -I android.apk --manifest ../src/main/AndroidManifest.xml -o app.apk -A $C/assets -A ../src/main/assets lib/*.zip --java gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -d classes -cp "classes:lib/*" $(find $C/java gen -name '*.java')
cd ..
mvn -q test
