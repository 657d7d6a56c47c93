create table if not exists t_goods (id int primary key, num int, version int);
replace into t_goods (id, num, version) values (1, 100, 1);
create table if not exists blog (id int auto_increment primary key, title varchar(200), content text);
