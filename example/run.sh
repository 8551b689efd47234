#!/usr/bin/env bash
# Starts an FTP server on 127.0.0.1 with a user and a folder of its own, runs the example
# against it, and stops the server.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! /usr/bin/python3 -c 'import pyftpdlib' 2>/dev/null; then
    apt-get update -qq && apt-get install -y -qq python3-pyftpdlib >/dev/null
fi
folder=$(mktemp -d)
port=$(/usr/bin/python3 -c 'import socket; s = socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
/usr/bin/python3 -m pyftpdlib -i 127.0.0.1 -p "$port" -w -d "$folder" -u example -P example-password \
    >"$folder.log" 2>&1 &
server=$!
trap 'kill $server; rm -rf "$folder" "$folder.log"' EXIT
for _ in $(seq 50); do
    (echo >"/dev/tcp/127.0.0.1/$port") 2>/dev/null && break
    sleep 0.1
done
mvn -B -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=Example -Dexec.args="127.0.0.1 $port example example-password"
