#!/usr/bin/env bash
# Creates the database project_develop_center and its user telmerel/telmerel (as telmerel.properties
# names them), then loads src/main/resources/db/schema.sql. Safe to run again.
# MYSQL: the client command as root (default: mariadb -uroot -h127.0.0.1).
set -euo pipefail
cd "$(dirname "$0")/.."
MYSQL=${MYSQL:-"mariadb -uroot -h127.0.0.1"}
$MYSQL <<'SQL'
CREATE DATABASE IF NOT EXISTS project_develop_center DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'telmerel'@'localhost' IDENTIFIED BY 'telmerel';
CREATE USER IF NOT EXISTS 'telmerel'@'127.0.0.1' IDENTIFIED BY 'telmerel';
CREATE USER IF NOT EXISTS 'telmerel'@'%' IDENTIFIED BY 'telmerel';
GRANT ALL PRIVILEGES ON project_develop_center.* TO 'telmerel'@'localhost';
GRANT ALL PRIVILEGES ON project_develop_center.* TO 'telmerel'@'127.0.0.1';
GRANT ALL PRIVILEGES ON project_develop_center.* TO 'telmerel'@'%';
FLUSH PRIVILEGES;
SQL
$MYSQL project_develop_center < src/main/resources/db/schema.sql
echo "project_develop_center ready"
