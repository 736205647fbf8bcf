#!/usr/bin/env bash
# Development check: compiles every file and writes the errors per file to
# target/check/errors.txt. One build at a time on this machine (flock); pass file-path substrings to filter the report.
set -uo pipefail
cd "$(dirname "$0")/.."
mkdir -p target/check
exec 9>/tmp/security-check.lock
flock 9
mvn -B -o compile > target/check/build.log 2>&1
rc=$?
grep -E '^\[ERROR\] (file://)?/' target/check/build.log | sed 's#^\[ERROR\] ##; s#file://##; s#'"$PWD"'/##' | sort -u > target/check/errors.txt
flock -u 9
echo "build rc=$rc; $(wc -l < target/check/errors.txt) error lines (target/check/errors.txt, log target/check/build.log)"
if [ $# -gt 0 ]; then for f in "$@"; do grep -F -- "$f" target/check/errors.txt; done | sort -u; fi
