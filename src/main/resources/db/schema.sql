-- telmerel: one table per DataObject (com.telmerel.data); names from the DataObject, types from its
-- CommonType, lengths from the domain's @FeildAttribute. Loaded by db/init.sh; it may be run again.

CREATE TABLE IF NOT EXISTS sys_api (
  api_id BIGINT NOT NULL,
  project_id BIGINT NULL,
  parent_id BIGINT NULL,
  api_name VARCHAR(100) NULL,
  api_display_name VARCHAR(250) NULL,
  api_remark VARCHAR(500) NULL,
  api_param_json VARCHAR(2000) NULL,
  api_return TEXT NULL,
  api_status TINYINT NULL,
  api_version VARCHAR(50) NULL,
  api_version_status TINYINT NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  data_status TINYINT NULL,
  PRIMARY KEY (api_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_api_document (
  document_id BIGINT NOT NULL,
  project_id BIGINT NULL,
  document_name VARCHAR(200) NULL,
  document_content TEXT NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  user_id BIGINT NULL,
  data_status TINYINT NULL,
  PRIMARY KEY (document_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_cache (
  data_key VARCHAR(128) NOT NULL,
  data_value VARCHAR(512) NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  PRIMARY KEY (data_key)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_deploy (
  deploy_id BIGINT NOT NULL,
  project_env_id BIGINT NULL,
  deploy_name VARCHAR(50) NULL,
  server_host VARCHAR(30) NULL,
  server_port INT NULL,
  server_user_name VARCHAR(50) NULL,
  server_user_pwd VARCHAR(50) NULL,
  server_type TINYINT NULL,
  deploy_full_path VARCHAR(500) NULL,
  deploy_status TINYINT NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  last_deploy_time BIGINT NULL,
  data_status TINYINT NULL,
  PRIMARY KEY (deploy_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_deploy_dynamic_config (
  config_id BIGINT NOT NULL,
  project_env_id BIGINT NULL,
  config_file_name VARCHAR(50) NULL,
  replace_regex VARCHAR(100) NULL,
  replace_value VARCHAR(200) NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  data_status TINYINT NULL,
  PRIMARY KEY (config_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_entry (
  data_id BIGINT NOT NULL,
  enum_id BIGINT NULL,
  entry_name VARCHAR(100) NULL,
  name VARCHAR(100) NULL,
  value VARCHAR(100) NULL,
  ext VARCHAR(500) NULL,
  remark VARCHAR(500) NULL,
  create_time BIGINT NULL,
  PRIMARY KEY (data_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_enum (
  enum_id BIGINT NOT NULL,
  project_id BIGINT NULL,
  alias VARCHAR(50) NULL,
  name VARCHAR(50) NULL,
  value_type INT NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  PRIMARY KEY (enum_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_field (
  field_id BIGINT NOT NULL,
  object_id BIGINT NULL,
  name VARCHAR(50) NULL,
  type TINYINT NULL,
  foreign_object_id VARCHAR(64) NULL,
  create_time BIGINT NULL,
  editor_attribute VARCHAR(2500) NULL,
  column_attribute VARCHAR(2500) NULL,
  PRIMARY KEY (field_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_log (
  log_id BIGINT NOT NULL,
  log_module_name VARCHAR(250) NULL,
  log_content TEXT NULL,
  create_time BIGINT NULL,
  PRIMARY KEY (log_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_menu (
  menu_id BIGINT NOT NULL,
  project_id BIGINT NULL,
  parent_id BIGINT NULL,
  name VARCHAR(50) NULL,
  value VARCHAR(100) NULL,
  object_alias VARCHAR(100) NULL,
  icon VARCHAR(500) NULL,
  desktop TINYINT NULL,
  actionScript VARCHAR(500) NULL,
  dependObject VARCHAR(1000) NULL,
  data_status TINYINT NULL,
  PRIMARY KEY (menu_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_menu_right (
  id BIGINT NOT NULL,
  project_id BIGINT NULL,
  user_id BIGINT NULL,
  role_id BIGINT NULL,
  menu_id BIGINT NULL,
  create_time BIGINT NULL,
  data_status TINYINT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_object (
  object_id BIGINT NOT NULL,
  project_id BIGINT NULL,
  alias VARCHAR(64) NULL,
  name VARCHAR(128) NULL,
  type_name VARCHAR(50) NULL,
  display_field_id VARCHAR(64) NULL,
  id_generator TINYINT NULL,
  parent_field_id VARCHAR(64) NULL,
  user_id_filed VARCHAR(150) NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  PRIMARY KEY (object_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_object_filter (
  filter_id BIGINT NOT NULL,
  object_id BIGINT NULL,
  field_name VARCHAR(120) NULL,
  filter_value VARCHAR(120) NULL,
  PRIMARY KEY (filter_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_parameter (
  param_id BIGINT NOT NULL,
  project_id BIGINT NULL,
  param_name VARCHAR(100) NULL,
  param_key VARCHAR(64) NULL,
  param_value VARCHAR(1000) NULL,
  is_delete TINYINT NULL,
  PRIMARY KEY (param_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_project_config (
  project_config_id BIGINT NOT NULL,
  project_id BIGINT NULL,
  config_type TINYINT NULL,
  config_name VARCHAR(50) NULL,
  config_display_name VARCHAR(250) NULL,
  config_value VARCHAR(2500) NULL,
  PRIMARY KEY (project_config_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_project (
  project_id BIGINT NOT NULL,
  project_alias VARCHAR(50) NULL,
  project_name VARCHAR(100) NULL,
  api_url VARCHAR(500) NULL,
  web_root_name VARCHAR(150) NULL,
  web_bind_port INT NULL,
  db_driver_class VARCHAR(200) NULL,
  db_driver_url VARCHAR(200) NULL,
  db_user VARCHAR(50) NULL,
  db_password VARCHAR(50) NULL,
  db_type TINYINT NULL,
  generator_base_package VARCHAR(100) NULL,
  generator_begin_index TINYINT NULL,
  generator_base_controller VARCHAR(50) NULL,
  generator_use_spring TINYINT NULL,
  release_file_name VARCHAR(200) NULL,
  stop_cmd_script VARCHAR(1000) NULL,
  start_cmd_script VARCHAR(1000) NULL,
  remark VARCHAR(50) NULL,
  create_time BIGINT NULL,
  PRIMARY KEY (project_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_project_env (
  project_env_id BIGINT NOT NULL,
  project_id BIGINT NULL,
  env_name VARCHAR(50) NULL,
  env_display_name VARCHAR(150) NULL,
  develop_center_db_url VARCHAR(400) NULL,
  develop_center_db_user VARCHAR(100) NULL,
  develop_center_db_pwd VARCHAR(100) NULL,
  create_time BIGINT NULL,
  PRIMARY KEY (project_env_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_role (
  role_id BIGINT NOT NULL,
  project_id BIGINT NULL,
  role_name VARCHAR(100) NULL,
  create_time BIGINT NULL,
  PRIMARY KEY (role_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_test_table (
  id BIGINT NOT NULL,
  address_name VARCHAR(250) NULL,
  address_lng DOUBLE NULL,
  address_lat DOUBLE NULL,
  user_type INT NULL,
  user_id BIGINT NULL,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_user (
  user_id BIGINT NOT NULL,
  project_id BIGINT NULL,
  account_name VARCHAR(100) NULL,
  account_pwd VARCHAR(32) NULL,
  user_name VARCHAR(100) NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  data_status TINYINT(1) NULL,
  PRIMARY KEY (user_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_user_info (
  user_id BIGINT NOT NULL,
  user_name VARCHAR(256) NULL,
  login_pwd VARCHAR(32) NULL,
  login_name VARCHAR(256) NULL,
  remark VARCHAR(1000) NULL,
  status TINYINT NULL,
  role_ids VARCHAR(300) NULL,
  is_admin TINYINT NULL,
  create_time BIGINT NULL,
  update_time BIGINT NULL,
  data_status TINYINT NULL,
  delete_time BIGINT NULL,
  PRIMARY KEY (user_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS test_user_score (
  user_id BIGINT NOT NULL,
  user_name VARCHAR(100) NULL,
  user_couse_name VARCHAR(100) NULL,
  score INT NULL,
  PRIMARY KEY (user_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- the project the code assumes (ObjectDefineInit, ImportObjectDefineToSysMenu): telmerel itself, id -1
INSERT IGNORE INTO sys_project (project_id, project_alias, project_name, db_driver_class, db_driver_url, db_user, db_password, generator_base_package, generator_begin_index, release_file_name, create_time)
VALUES (-1, 'telmerel', '开发部署中心', 'com.mysql.jdbc.Driver', 'jdbc:mysql://127.0.0.1:3306/project_develop_center', 'telmerel', 'telmerel', 'com.telmerel', 0, 'telmerel.tar.gz', 0);
