/*
 * Produces string ids, either from a Spring database incrementer chosen by the configured type or,
 * for the default UUID type, from a random UUID. The setters are called first to configure the
 * generator, and then generateId is called. Each generateId call validates the settings in init,
 * builds a new incrementer for the type and reads its next long value. That value is left-padded
 * with zeros to the configured length and wrapped in the prefix and postfix. The UUID path ignores
 * prefix, postfix and length.
 */
package tframe.common.util;

import java.text.DecimalFormat;
import java.util.UUID;

import javax.sql.DataSource;

import org.springframework.jdbc.support.incrementer.DB2MainframeSequenceMaxValueIncrementer;
import org.springframework.jdbc.support.incrementer.DB2SequenceMaxValueIncrementer;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;
import org.springframework.jdbc.support.incrementer.DerbyMaxValueIncrementer;
import org.springframework.jdbc.support.incrementer.H2SequenceMaxValueIncrementer;
import org.springframework.jdbc.support.incrementer.HsqlMaxValueIncrementer;
import org.springframework.jdbc.support.incrementer.HsqlSequenceMaxValueIncrementer;
import org.springframework.jdbc.support.incrementer.MySQLMaxValueIncrementer;
import org.springframework.jdbc.support.incrementer.OracleSequenceMaxValueIncrementer;
import org.springframework.jdbc.support.incrementer.PostgreSQLSequenceMaxValueIncrementer;
import org.springframework.jdbc.support.incrementer.SqlServerMaxValueIncrementer;
import org.springframework.jdbc.support.incrementer.SybaseMaxValueIncrementer;

/**
 * Id等序列生成器
 */
public class IdGenerator {

    /**
     * Upper bound applied in setLength, so setLength(20) stores 16.
     */
    private static final int MAX_LENGTH = 16;

    private static final String TYPE_MYSQL = "MYSQL";

    private static final String TYPE_MSSQL = "MSSQL";

    private static final String TYPE_SYBASE = "SYBASE";

    private static final String TYPE_DERBY = "DERBY";

    private static final String TYPE_HSQL = "HSQL";

    private static final String TYPE_ORACLE = "ORACLE";

    private static final String TYPE_HSQL_SEQ = "HSQL_SEQ";

    private static final String TYPE_H2 = "H2";

    private static final String TYPE_DB2 = "DB2";

    private static final String TYPE_POSTGRE = "POSTGRE";

    private static final String TYPE_DB2MAINFRAME = "DB2MAINFRAME";

    private static final String TYPE_UUID = "UUID";

    /**
     * Whitelist that init checks the type against; a type outside it makes every generateId call
     * throw IllegalArgumentException.
     */
    private static final String[] TYPES = {
            TYPE_MYSQL,
            TYPE_MSSQL,
            TYPE_SYBASE,
            TYPE_DERBY,
            TYPE_HSQL,
            TYPE_ORACLE,
            TYPE_HSQL_SEQ,
            TYPE_H2,
            TYPE_DB2,
            TYPE_POSTGRE,
            TYPE_DB2MAINFRAME,
            TYPE_UUID};

    /**
     * 数据源
     */
    private DataSource dataSource;

    /**
     * 数据库类型
     */
    private String type = TYPE_UUID;

    /**
     * 在数据库中保持值的表名或序列名
     */
    private String incrementerName;

    /**
     * 保持值的列名（使用MSSQL、MYSQL和DERBY等数据库时使用）
     */
    private String columnName;

    /**
     * Id前缀
     */
    private String prefix = "";

    /**
     * Id后缀
     */
    private String postfix = "";

    /**
     * Id长度
     */
    private int length = 7;


    /**
     * setDataSource
     *
     * @param dataSource
     */
    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * setType
     *
     * @param type
     */
    public void setType(String type) {
        // A null or blank type leaves the current value in place, which defaults to UUID;
        // uppercasing lets "mysql" match TYPE_MYSQL.
        if (org.springframework.util.StringUtils.hasText(type)) {
            this.type = type.toUpperCase();
        }
    }

    /**
     * setIncrementerName
     *
     * @param incrementerName
     */
    public void setIncrementerName(String incrementerName) {
        this.incrementerName = incrementerName;
    }

    /**
     * setColumnName
     *
     * @param columnName
     */
    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    /**
     * setPrefix
     *
     * @param prefix
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * setPostfix
     *
     * @param postfix
     */
    public void setPostfix(String postfix) {
        this.postfix = postfix;
    }

    /**
     * setLength
     *
     * @param length
     */
    public void setLength(int length) {
        // Only the upper bound is enforced; zero or negative lengths are stored as given and
        // simply never trigger zero padding.
        if (length > MAX_LENGTH) {
            this.length = MAX_LENGTH;
        } else {
            this.length = length;
        }
    }

    /**
     * 初期化
     *
     * @throws Exception
     */
    private void init() throws Exception {

        // 判断数据源类型是否定义在种类中
        boolean available = false;

        for (String t : TYPES) {

            // Exact comparison against the uppercased type, so names must match a constant exactly
            // apart from case.
            if (t.equals(this.type)) {

                available = true;
                break;
            }
        }

        if (!available) {

            throw new IllegalArgumentException(
                    "Type(" + this.type + ") is not supported type.");
        }

        // 判断各个条件是否指定
        if (!(TYPE_UUID.equals(this.type))) {

            // Only the sequence and table types need a data source and name; columnName is not
            // checked here even though the MySQL, MSSQL, Sybase, Derby and HSQL incrementers
            // receive it.
            if (this.dataSource == null) {

                throw new IllegalArgumentException(
                        "Property 'dataSource' is required");
            }
            if (this.incrementerName == null) {

                throw new IllegalArgumentException(
                        "Property 'incrementerName' is required");
            }
        }
    }

    /**
     * 取得增加值作成器
     *
     * @return
     * @throws Exception
     */
    private DataFieldMaxValueIncrementer getDataFieldMaxValueIncrementer() throws Exception {

        // 初始化
        init();

        // Stays null for the UUID type because no branch below matches it, and generateId treats
        // null as the signal to return a UUID.
        DataFieldMaxValueIncrementer dataFieldMaxValueIncrementer = null;

        // 不同数据库使用不同值作成器
        if (TYPE_MYSQL.equals(type)) {
            dataFieldMaxValueIncrementer = new MySQLMaxValueIncrementer(
                    dataSource, incrementerName, columnName);

        } else if (TYPE_MSSQL.equals(type)) {
            dataFieldMaxValueIncrementer = new SqlServerMaxValueIncrementer(
                    dataSource, incrementerName, columnName);

        } else if (TYPE_SYBASE.equals(type)) {
            dataFieldMaxValueIncrementer = new SybaseMaxValueIncrementer(
                    dataSource, incrementerName, columnName);

        } else if (TYPE_DERBY.equals(type)) {
            dataFieldMaxValueIncrementer = new DerbyMaxValueIncrementer(
                    dataSource, incrementerName, columnName);

        } else if (TYPE_HSQL.equals(type)) {
            dataFieldMaxValueIncrementer = new HsqlMaxValueIncrementer(
                    dataSource, incrementerName, columnName);

        } else if (TYPE_ORACLE.equals(type)) {
            dataFieldMaxValueIncrementer = new OracleSequenceMaxValueIncrementer(
                    dataSource, incrementerName);

        } else if (TYPE_HSQL_SEQ.equals(type)) {
            dataFieldMaxValueIncrementer = new HsqlSequenceMaxValueIncrementer(
                    dataSource, incrementerName);

        } else if (TYPE_H2.equals(type)) {
            dataFieldMaxValueIncrementer = new H2SequenceMaxValueIncrementer(
                    dataSource, incrementerName);

        } else if (TYPE_DB2.equals(type)) {
            dataFieldMaxValueIncrementer = new DB2SequenceMaxValueIncrementer(
                    dataSource, incrementerName);

        } else if (TYPE_POSTGRE.equals(type)) {
            dataFieldMaxValueIncrementer = new PostgreSQLSequenceMaxValueIncrementer(
                    dataSource, incrementerName);

        } else if (TYPE_DB2MAINFRAME.equals(type)) {
            dataFieldMaxValueIncrementer = new DB2MainframeSequenceMaxValueIncrementer(
                    dataSource, incrementerName);
        }

        return dataFieldMaxValueIncrementer;
    }

    /**
     * 取得值
     *
     * @return
     * @throws Exception
     */
    public String generateId() throws Exception {

        // 取得增加值作成器
        DataFieldMaxValueIncrementer dataFieldMaxValueIncrementer =
                getDataFieldMaxValueIncrementer();

        // A null incrementer only happens for the UUID type, which returns a plain random UUID
        // with no prefix or postfix.
        if (dataFieldMaxValueIncrementer != null) {

            // 值
            long idValue = dataFieldMaxValueIncrementer.nextLongValue();
            // Its digit count decides whether the value needs padding.
            String idStringValue = String.valueOf(idValue);

            // 如果长度足够
            if (length <= idStringValue.length()) {

                // The value already has at least the configured number of digits, so it is used
                // unpadded and never truncated; with length 3 and value 12345 the id is prefix +
                // "12345" + postfix.
                return new StringBuffer(prefix)
                        .append(idStringValue).append(postfix)
                        .toString();

            } else {

                // 补充0
                StringBuffer pattern = new StringBuffer(length);

                // Builds a pattern of length zeros, so length 7 gives "0000000", which
                // DecimalFormat uses to print 42 as "0000042".
                for (int i = 0; i < length; i++) {

                    pattern.append('0');
                }

                // With prefix "ID", empty postfix, length 7 and value 42, this returns
                // "ID0000042".
                return new StringBuffer(prefix)
                        .append(new DecimalFormat(pattern.toString()).format(idValue))
                        .append(postfix)
                        .toString();
            }

        } else {
            // 调用生成UUID类
            return UUID.randomUUID().toString();
        }
    }
}
