/*
 * Registers one URI-annotation initializer with ServiceLoader under IUriAnnotationInit. The key is
 * that class's fully qualified name, and the flag is false.
 */
package com.privovio.router.generated.service;

import com.privovio.router.service.ServiceLoader;

public class ServiceInit_9917e6f86cc28e9b8615b207f1053503 {
  public static void init() {
    ServiceLoader.put(com.privovio.router.common.IUriAnnotationInit.class,"com.privovio.router.generated.UriAnnotationInit_f79257eb99d56329db41a36ff71f7f24", com.privovio.router.generated.UriAnnotationInit_f79257eb99d56329db41a36ff71f7f24.class, false);
  }
}
