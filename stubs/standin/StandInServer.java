/*
 * Stand-in for every server that the market module names, which can't be reached here. The JVM's
 * http.proxyHost/http.proxyPort point at it on 127.0.0.1, so it sees each request's full URL and
 * answers by host and path:
 * - pay.example (order server): builds the Alipay order from the posted subject, body and
 *   total_fee and signs it with an RSA key made when the server starts;
 * - config-server.example:9003 (switch config): the config kept in stubs/switchconfig.json with
 *   the current server time;
 * - the three IP lookups: the province and city of the asking address, from stubs/iptable.txt;
 * - data.example, analytics.example and kooc.example: takes each record.
 * It prints each order and record it takes and keeps them for the tests.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class StandInServer {

	/** One request as received: host, path and its query and form fields. */
	public static class Record {
		public final String host;
		public final String path;
		public final Map<String, String> fields;

		Record(String host, String path, Map<String, String> fields) {
			this.host = host;
			this.path = path;
			this.fields = fields;
		}
	}

	private static HttpServer server;
	private static KeyPair orderKey;
	private static int orderCount = 0;
	private static final List<Record> records = new ArrayList<Record>();

	/** Starts the server on http.proxyPort once; later calls do nothing. */
	public static synchronized void start() throws Exception {
		if (server != null) {
			return;
		}
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		orderKey = generator.generateKeyPair();
		int port = Integer.parseInt(System.getProperty("http.proxyPort", "18080"));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", StandInServer::handle);
		server.start();
	}

	/** The records received so far for host and path, oldest first. */
	public static synchronized List<Record> records(String host, String path) {
		List<Record> found = new ArrayList<Record>();
		for (Record record : records) {
			if (record.host.equals(host) && record.path.equals(path)) {
				found.add(record);
			}
		}
		return found;
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String host = exchange.getRequestHeaders().getFirst("Host");
		String path = exchange.getRequestURI().getPath();
		Map<String, String> fields = parse(exchange.getRequestURI().getRawQuery());
		fields.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
		String answer = null;
		try {
			answer = answer(host, path, fields, exchange.getRemoteAddress().getAddress().getHostAddress());
		} catch (Exception e) {
			e.printStackTrace();
		}
		byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static String answer(String host, String path, Map<String, String> fields, String address)
			throws Exception {
		if (host.equals("pay.example") && path.equals("/payback/servlet/RSATrade")) {
			keep(host, path, fields);
			return signedOrder(fields);
		}
		if (host.equals("config-server.example:9003") && path.equals("/KooSwitchConfigCheck/SwitchConfig")) {
			JSONObject config = new JSONObject(new String(
					Files.readAllBytes(Paths.get("stubs/switchconfig.json")), StandardCharsets.UTF_8));
			config.put("serverTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			return config.toString();
		}
		if (host.equals("data.example") || host.equals("analytics.example") || host.equals("kooc.example")) {
			keep(host, path, fields);
			return "ok";
		}
		return ipLookup(host, path, address);
	}

	private static synchronized void keep(String host, String path, Map<String, String> fields) {
		records.add(new Record(host, path, fields));
		System.out.println("[stand-in] " + host + path + " " + fields);
	}

	private static String signedOrder(Map<String, String> fields) throws Exception {
		String order;
		synchronized (StandInServer.class) {
			order = "out_trade_no=\"" + System.currentTimeMillis() + (++orderCount) + "\"";
		}
		order += "&subject=\"" + fields.get("subject") + "\"&body=\"" + fields.get("body")
				+ "\"&total_fee=\"" + fields.get("total_fee")
				+ "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
		Signature signature = Signature.getInstance("SHA1withRSA");
		signature.initSign(orderKey.getPrivate());
		signature.update(order.getBytes(StandardCharsets.UTF_8));
		String sign = Base64.getEncoder().encodeToString(signature.sign());
		return order + "&sign=\"" + URLEncoder.encode(sign, "UTF-8") + "\"&sign_type=\"RSA\"";
	}

	/**
	 * The province and city of address from stubs/iptable.txt ("address province city" a line), in
	 * the format of the lookup that host and path name; null for another host.
	 */
	private static String ipLookup(String host, String path, String address) throws Exception {
		JSONObject city = new JSONObject();
		for (String line : Files.readAllLines(Paths.get("stubs/iptable.txt"), StandardCharsets.UTF_8)) {
			String[] cols = line.trim().split("\\s+");
			if (cols.length == 3 && cols[0].equals(address)) {
				city.put("province", cols[1]).put("city", cols[2]).put("pro", cols[1]);
			}
		}
		if (host.equals("int.dpool.sina.com.cn") && path.equals("/iplookup/iplookup.php")) {
			return city.put("ret", city.has("city") ? 1 : -1).toString();
		}
		if (host.equals("ip.ws.126.net") && path.equals("/ipquery")) {
			return "var localAddress=" + city;
		}
		if (host.equals("whois.pconline.com.cn") && path.equals("/ipJson.jsp")) {
			return "IPCallBack(" + city + ");";
		}
		return null;
	}

	private static Map<String, String> parse(String form) throws IOException {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		if (form == null || form.isEmpty()) {
			return fields;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			fields.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
		}
		return fields;
	}
}
