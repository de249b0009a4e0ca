#!/usr/bin/env bash
# Starts PostgreSQL on localhost if none answers, and creates the database yklog (user yk,
# password yk, as in src/main/resources/db.properties) with src/main/resources/schema.sql if it is missing.
set -e
cd "$(dirname "$0")"
as_postgres() { if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else "$@"; fi; }
if ! pg_isready -q -h localhost; then
	command -v pg_ctlcluster >/dev/null || { apt-get update && DEBIAN_FRONTEND=noninteractive apt-get install -y postgresql; }
	[ -n "$(pg_lsclusters -h)" ] || pg_createcluster "$(ls /usr/lib/postgresql | sort -n | tail -1)" main
	read -r version cluster _ < <(pg_lsclusters -h)
	pg_ctlcluster "$version" "$cluster" start || true
	for _ in $(seq 30); do pg_isready -q -h localhost && break; sleep 1; done
fi
if [ -z "$(as_postgres psql -tAc "SELECT 1 FROM pg_database WHERE datname = 'yklog'")" ]; then
	as_postgres psql -qc "CREATE ROLE yk LOGIN PASSWORD 'yk'" 2>/dev/null || true
	as_postgres createdb -O yk yklog
	PGPASSWORD=yk psql -q -v ON_ERROR_STOP=1 -h localhost -U yk -d yklog -f src/main/resources/schema.sql
fi
