#!/bin/sh
# Unpacks the AndroidX AARs into target/classes and compiles the resources with Debian's aapt
# into R (target/generated-sources/r) and the resource APK target/resources.ap_ that Robolectric reads.
set -e
cd target
res=""
pacotes=""
for aar in aar/*.aar; do
	pasta="${aar%.aar}"
	mkdir -p "$pasta" classes
	(cd "$pasta" && jar xf "../$(basename "$aar")")
	(cd classes && jar xf "../$pasta/classes.jar")
	if [ -d "$pasta/res" ]; then
		res="$res -S $pasta/res"
		if [ -d "$pasta/res/values" ]; then
			sed -i 's|<id name="\([^"]*\)"[^>]*/>|<item name="\1" type="id"/>|g' "$pasta"/res/values/*.xml
		fi
	fi
	pacotes="$pacotes:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$pasta/AndroidManifest.xml")"
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res -A ../src/main/assets $res \
	--extra-packages "${pacotes#:}" -I /usr/share/android-framework-res/framework-res.apk \
	-J generated-sources/r -F resources.ap_
