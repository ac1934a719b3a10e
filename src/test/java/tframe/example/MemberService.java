/*
 * Service contract for adding a member by name and listing members.
 */
package tframe.example;

import java.util.List;
import java.util.Map;

public interface MemberService {
	String addMember(String name) throws Exception;

	List<Map<String, Object>> getMembers();
}
