/* Stand-in: the app loads "native-lib" at start and calls nothing in it; this empty library is what gcc builds for that load. */
