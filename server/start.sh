#!/usr/bin/env bash
# Starts the app's backend on this machine: PostgreSQL if it is down, the database if it is
# missing, then Parse Server in the background on http://localhost:1337/parse, waiting until it
# answers. The application id and client key are GlobalValues'; MASTER_KEY may be set.
set -e
cd "$(dirname "$0")"
MASTER_KEY=${MASTER_KEY:-rasipalan-master}
read -r ver cluster port status _ < <(pg_lsclusters -h | head -1)
[ "$status" = online ] || pg_ctlcluster "$ver" "$cluster" start
pg() { runuser -u postgres -- "$@"; }
pg psql -tAc "SELECT rolname FROM pg_roles" | grep -qx parse ||
    pg psql -q -v pw=parse <<< "CREATE ROLE parse LOGIN PASSWORD :'pw'"
pg psql -ltA | cut -d'|' -f1 | grep -qx rasipalan || pg createdb -O parse rasipalan
up() { curl -sf http://localhost:1337/parse/health > /dev/null; }
if ! up; then
    nohup node node_modules/.bin/parse-server --appId rasipalan --clientKey rasipalan-client \
        --masterKey "$MASTER_KEY" --databaseURI "postgres://parse:parse@localhost:$port/rasipalan" \
        --port 1337 --mountPath /parse > parse-server.log 2>&1 &
fi
for _ in $(seq 60); do up && exit 0; sleep 1; done
echo "Parse Server did not answer: see server/parse-server.log" >&2
exit 1
