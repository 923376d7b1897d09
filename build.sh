set -e
mvn -q test-compile
unzip -p ~/.m2/repository/androidx/test/monitor/*/*.aar classes.jar | (cd target/test-classes && jar x)
# R.java's ids as aapt2 stable ids
awk '/class/{t=$(NF-1)}/int/{sub(";","");printf "com.ralnerex.science18867:%s/%s = 0x%x\n",t,$4,$6}' src/main/java/com/ralnerex/science18867/R.java >target/ids
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I ~/.m2/repository/org/robolectric/android-all/14-robolectric-10818077/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids -o target/app.ap_ target/res.zip
mvn -q surefire:test
