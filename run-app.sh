#!/usr/bin/env bash
# Starts the online-parameter server's stand-in, then the app under Robolectric from its launcher.
set -e
cd "$(dirname "$0")"
python3 -m http.server 18765 --bind 127.0.0.1 --directory stubs/params > /dev/null 2>&1 &
trap 'kill $!' EXIT
sleep 1
mvn -B -ntp -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
