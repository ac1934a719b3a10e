/*
 * Writes one member through the DAO from the example context and reads it back. The row must come
 * back with the same values under upper-case column keys.
 */
package tframe.example;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class MemberDAOImplTest {

	@Test
	public void rowWrittenThroughDaoReadsBack() {
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("tframe/example/example-context.xml");
		try {
			MemberDAO memberDAO = context.getBean("memberDAO", MemberDAO.class);
			Map<String, Object> member = new LinkedHashMap<String, Object>();
			member.put("id", "T1");
			// The apostrophe checks that the value is stored and read back unchanged.
			member.put("name", "O'Brien");
			member.put("secret", "s3cr3t");
			memberDAO.insertMember(member);

			// The keys are upper-case column names. Map equality ignores order, so the
			// LinkedHashMap matches any map with these entries.
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			row.put("ID", "T1");
			row.put("NAME", "O'Brien");
			row.put("SECRET", "s3cr3t");
			// Relies on the inserted row being the first one returned.
			assertEquals(row, memberDAO.selectMembers().get(0));
		} finally {
			context.close();
		}
	}
}
