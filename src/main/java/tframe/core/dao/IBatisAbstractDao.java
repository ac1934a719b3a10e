/*
 * Base class for iBatis DAOs: the container injects the bean named sqlMapClient through init,
 * handing it to the inherited Spring support for subclasses.
 */
package tframe.core.dao;

import com.ibatis.sqlmap.client.SqlMapClient;

import javax.annotation.Resource;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
  * DAO 基类
  */
public abstract class IBatisAbstractDao extends SqlMapClientDaoSupport {

    /**
     * 初期化SqlMapClient
     * @param sqlClient
     */
    @Resource(name="sqlMapClient")
    public void init(SqlMapClient sqlClient) {
        this.setSqlMapClient(sqlClient);
    }

}
