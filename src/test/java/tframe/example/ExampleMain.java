/*
 * Starts the example context and adds one member for each command-line name. It prints each
 * generated ID with its name, then prints every stored row as a map.
 */
package tframe.example;

import java.util.Map;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * 예제 실행: 인자로 받은 이름마다 회원을 추가하고 저장된 행을 출력
 */
public class ExampleMain {

	public static void main(String[] args) throws Exception {
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("tframe/example/example-context.xml");
		try {
			MemberService memberService = context.getBean("memberService", MemberService.class);
			for (String name : args) {
				System.out.println("added " + memberService.addMember(name) + " " + name);
			}
			for (Map<String, Object> member : memberService.getMembers()) {
				System.out.println(member);
			}
		} finally {
			context.close();
		}
	}
}
