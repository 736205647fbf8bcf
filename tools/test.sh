#!/usr/bin/env bash
# Development test run: compiles (one build at a time, flock), snapshots the compiled classes, then runs the given
# JUnit test classes (fully qualified names) on the snapshot outside the lock, so several runs can go side by side.
#   tools/test.sh com.dalveria.security.authentication.StartJobsTest [more classes]
set -uo pipefail
cd "$(dirname "$0")/.."
[ $# -gt 0 ] || { echo "usage: tools/test.sh <test class>..." >&2; exit 2; }
snap=$(mktemp -d /tmp/security-test.XXXXXX)
exec 9>/tmp/security-check.lock
flock 9
mvn -B -o test-compile > $snap/build.log 2>&1
rc=$?
if [ $rc -ne 0 ]; then
  flock -u 9
  grep -E '^\[ERROR\] (file://)?/' $snap/build.log | sed 's#^\[ERROR\] ##; s#file://##; s#'"$PWD"'/##' | sort -u | head -50
  echo "build failed (log $snap/build.log)"; exit 1
fi
[ -f target/classpath.txt ] && [ target/classpath.txt -nt pom.xml ] || mvn -B -o -q dependency:build-classpath -Dmdep.outputFile=target/classpath.txt > /dev/null
cp -r target/classes target/test-classes $snap/
cp target/resources.ap_ target/classpath.txt $snap/
flock -u 9
sed -i "s#^android_resource_apk=.*#android_resource_apk=$snap/resources.ap_#" $snap/test-classes/com/android/tools/test_config.properties
cd $snap
java -Xmx3g -Drobolectric.usePreinstrumentedJars=false -cp "$snap/test-classes:$snap/classes:$(cat $snap/classpath.txt)" \
  org.junit.runner.JUnitCore "$@" > $snap/test.log 2>&1
trc=$?
grep -vE '^\s+at (org\.junit|org\.robolectric\.internal|java\.base|jdk\.internal|sun\.reflect|org\.robolectric\.RobolectricTestRunner)' $snap/test.log | grep -v "^WARN\|^INFO\|Robolectric.*won't be run\|requires Java 21" | tail -80
echo "tests rc=$trc (full log $snap/test.log)"
cd /; rm -rf $snap/classes $snap/test-classes
exit $trc
