#!/usr/bin/env bash
# Starts the local PostgreSQL that stands in for the school server, makes its user and database
# (settings: TG_DB_USER / TG_DB_PASSWORD / TG_DB_NAME, defaults trueguide) and loads stubs/schema.sql.
set -eu
cd "$(dirname "$0")"
user=${TG_DB_USER:-trueguide}; pass=${TG_DB_PASSWORD:-trueguide}; db=${TG_DB_NAME:-trueguide}
service postgresql start
for i in $(seq 30); do su postgres -c "pg_isready -q" && break; sleep 1; done
su postgres -c "psql -tAc \"select 1 from pg_roles where rolname='$user'\"" | grep -q 1 ||
  su postgres -c "psql -qc \"create user $user with password '$pass' superuser\""
su postgres -c "psql -tAc \"select 1 from pg_database where datname='$db'\"" | grep -q 1 ||
  su postgres -c "createdb -O $user $db"
PGPASSWORD=$pass psql -q -h localhost -U "$user" -d "$db" -v ON_ERROR_STOP=1 -f schema.sql
