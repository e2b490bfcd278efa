/*
 * Holds a router's name, IP, MAC and gateway as plain strings with no checks, and its setters
 * return the same object so calls can be chained.
 */
package com.torrelia.framwork.utiles.wifi;

/**
 * 路由器信息
 */
public class WifiInfo2 {

	private String name;
	private String ip;
	private String mac;
	private String gateway;

	/**
	 * All four fields stay null here, and toString prints each of them as the text null.
	 */
	public WifiInfo2(){}

	public WifiInfo2(String name, String ip, String mac, String gateway) {
		this.name = name;
		this.ip = ip;
		this.mac = mac;
		this.gateway = gateway;
	}

	public String getGateway() {
		return gateway;
	}

	public String getIp() {
		return ip;
	}

	public String getMac() {
		return mac;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returning this allows chains such as new WifiInfo2().setName(n).setIp(ip).setGateway(g).
	 */
	public WifiInfo2 setGateway(String gateway) {
		this.gateway = gateway;
		return this;
	}

	public WifiInfo2 setIp(String ip) {
		this.ip = ip;
		return this;
	}

	public WifiInfo2 setMac(String mac) {
		this.mac = mac;
		return this;
	}

	public WifiInfo2 setName(String name) {
		this.name = name;
		return this;
	}

	@Override
	public String toString() {
		String stringBuilder = "WifiInfo{"
				+ "name='" + name + '\'' +
				", ip='" + ip + '\'' +
				", mac='" + mac + '\'' +
				", gatway='" + gateway + '\'' +
				'}';
		return stringBuilder;
	}
}
