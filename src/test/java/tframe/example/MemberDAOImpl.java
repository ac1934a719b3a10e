/*
 * Maps member inserts and queries onto the iBatis statements named insertMember and selectMembers.
 * It uses the template inherited from IBatisAbstractDao, and the member map is passed as the
 * statement parameter.
 */
package tframe.example;

import java.util.List;
import java.util.Map;

import tframe.core.dao.IBatisAbstractDao;

/**
 * 예제 DAO: sqlMapClient 빈은 IBatisAbstractDao가 주입받음
 */
public class MemberDAOImpl extends IBatisAbstractDao implements MemberDAO {

	@Override
	public void insertMember(Map<String, Object> member) {
		getSqlMapClientTemplate().insert("insertMember", member);
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> selectMembers() {
		return getSqlMapClientTemplate().queryForList("selectMembers");
	}
}
