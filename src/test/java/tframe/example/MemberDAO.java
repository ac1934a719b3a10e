/*
 * Data access contract for inserting and listing member rows.
 */
package tframe.example;

import java.util.List;
import java.util.Map;

public interface MemberDAO {
	void insertMember(Map<String, Object> member);

	List<Map<String, Object>> selectMembers();
}
