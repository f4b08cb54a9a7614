/*
 * Stand-in for the map SDK's native library (libBaiduMapSDK_v2_3_5): the engine and renderer are
 * not rebuilt, so the library only answers the JVM's load with the JNI version it needs.
 */
int JNI_OnLoad(void *vm, void *reserved)
{
	(void) vm;
	(void) reserved;
	return 0x00010006; /* JNI_VERSION_1_6 */
}
