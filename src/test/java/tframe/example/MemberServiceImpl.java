/*
 * Adds a member row whose ID comes from the memberIdGenerator bean. The row holds the plain name
 * and the name's DES ciphertext from the crypto service, and the DAO stores the result. getMembers
 * simply returns the DAO's rows. The three collaborators are injected by bean name.
 */
package tframe.example;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import tframe.common.crypto.CryptoService;
import tframe.common.util.IdGenerator;

/**
 * 예제 서비스: 새 행의 ID는 IdGenerator로, 이름의 DES 암호문은 CryptoService로 만듦
 */
public class MemberServiceImpl implements MemberService {

	@Resource(name = "memberDAO")
	private MemberDAO memberDAO;

	@Resource(name = "memberIdGenerator")
	private IdGenerator idGenerator;

	@Resource(name = "tframeCryptoService")
	private CryptoService cryptoService;

	@Override
	public String addMember(String name) throws Exception {
		// The ID is made before the insert and returned, so the caller can report which row was
		// added.
		String id = idGenerator.generateId();
		Map<String, Object> member = new HashMap<String, Object>();
		member.put("id", id);
		member.put("name", name);
		// The secret column holds the DES ciphertext of the name, stored next to the plain name.
		member.put("secret", cryptoService.encryptDesType(name));
		memberDAO.insertMember(member);
		return id;
	}

	@Override
	public List<Map<String, Object>> getMembers() {
		return memberDAO.selectMembers();
	}
}
