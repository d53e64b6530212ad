FRAMEWORK = /usr/share/android-framework-res/framework-res.apk
R = src/main/java/com/Simple/infinity/R.java
RES = $(shell find src/main/res)

all: target/classes target/app.apk

target/classes: $(R)
	javac -d $@ $<

target/app.apk: src/main/AndroidManifest.xml $(RES)
	mkdir -p target
	aapt2 compile --dir src/main/res -o target/res.zip
	aapt2 link -I $(FRAMEWORK) --manifest $< --emit-ids target/ids -o $@ target/res.zip

test: all
	awk '/ class /{t=$$5} /= 0x7f/{sub(";", "", $$7); print t, $$5, $$7}' $(R) | sort > target/r.txt
	sed -n 's/.*:\([a-z]*\)\/\(.*\) = /\1 \2 /p' target/ids | grep -v ^styleable | tr . _ | sort | diff target/r.txt -
	aapt dump badging target/app.apk | grep "^application: label='infinity' icon='res/mipmap[^']*/app_icon\.[a-z]*' banner='res/drawable[^']*/app_banner\.png'"
	@echo "test: 2 passed, 0 failed"

.PHONY: all test
